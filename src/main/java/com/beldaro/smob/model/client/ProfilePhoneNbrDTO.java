/*
 * Serializable phone-number record for a profile, holding a number, a type label and a
 * back-reference to its profile, with an id defaulting to -1L.
 */
package com.beldaro.smob.model.client;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;

/**
 * BeanModelTag lets GXT build a BeanModel over this bean for its data widgets.
 */
public class ProfilePhoneNbrDTO implements Serializable, BeanModelTag {
    
	private static final long serialVersionUID = 1160620039881234581L;
	
    private Long id = -1L;
    private String phoneNbr = "";
    private String phoneNbrType = "";
	private ProfileDTO profile;
    
    public ProfilePhoneNbrDTO() {}
    /**
     * Argument order is profile, then type, then number; the profile's phone set is not updated
     * here.
     */
    public ProfilePhoneNbrDTO(
          ProfileDTO profile, String phoneNbrType, String phoneNbr) {
      this.profile = profile;
      this.phoneNbrType = phoneNbrType;
      this.phoneNbr = phoneNbr;
    }
    /**
     * Leaves profile null and phoneNbr empty.
     */
    public ProfilePhoneNbrDTO(String phoneNbrType) {
      this.phoneNbrType = phoneNbrType;
    }
    public Long getId() {
      return id;
    }
    public void setId(Long id) {
      this.id = id;
    }
    public ProfileDTO getProfile() {
      return profile;
    }
    public void setProfile(ProfileDTO profile) {
      this.profile = profile;
    }
    public String getPhoneNbr() {
      return phoneNbr;
    }
    public void setPhoneNbr(String phoneNbr) {
      this.phoneNbr = phoneNbr;
    }
    public String getPhoneNbrType() {
      return phoneNbrType;
    }
    public void setPhoneNbrType(String phoneNbrType) {
      this.phoneNbrType = phoneNbrType;
    }
    
}
