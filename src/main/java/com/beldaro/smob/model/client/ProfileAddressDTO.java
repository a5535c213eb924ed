/*
 * Serializable link record tying one address to one profile under a type label, with an id that
 * defaults to -1L until set.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

public class ProfileAddressDTO implements Serializable {
    
	private static final long serialVersionUID = -2533022670986027899L;
	
    private Long id = -1L;
    private String addrType = "";
	private AddressDTO address;
    private ProfileDTO profile;
    
    public ProfileAddressDTO() {}
    /**
     * Stores the given references as is and does not add this link to the profile's address set,
     * so callers must keep both sides in step.
     */
    public ProfileAddressDTO(AddressDTO address, ProfileDTO profile, String addrType) {
      this.address = address;
      this.profile = profile;
      this.addrType = addrType;
    }
    /**
     * Leaves address and profile null until their setters run.
     */
    public ProfileAddressDTO(String addrType) {
      this.addrType = addrType;
    }
    
    public Long getId() {
      return id;
    }
    public void setId(Long id) {
      this.id = id;
    }
	public AddressDTO getAddress() {
      return address;
    }
    public void setAddress(AddressDTO address) {
      this.address = address;
    }
    public ProfileDTO getProfile() {
      return profile;
    }
    public void setProfile(ProfileDTO profile) {
      this.profile = profile;
    }
    public String getAddrType() {
      return addrType;
    }
    public void setAddrType(String addrType) {
      this.addrType = addrType;
    }
    
}
