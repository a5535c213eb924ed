/*
 * Serializable profile record holding name fields, a website and four sets of child records
 * (addresses, phone numbers, emails, descriptions), each starting empty. Children point back to
 * their profile, but the setters here neither update those back-references nor copy the sets, so a
 * caller that passes in a set shares it with this object. isHasPersistentId hands the id check to
 * ModelHelper, and useDecorator wraps this instance in a ProfileDTODeco.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ProfileDTO implements Serializable {

    private static final long serialVersionUID = -826915042649990638L;
    
    /**
     * Size and count limits for callers; the setters below store values without checking them.
     */
    public static final int NAME_MAX_SIZE = 50;
    public static final int FIRST_NAME_MAX_SIZE = 50;
    public static final int LAST_NAME_MAX_SIZE = 50;
    public static final int WEBSITE_MAX_SIZE = 150;
    public static final int PHONE_MAX_SIZE = 20;
    public static final int PHONE_NBR_LIMIT = 20;

    public static final int EMAIL_MAX_SIZE = 256;
    
    private Long id = -1L;
    private String name = "";
    private String firstName = "";
    private String lastName = "";
    private String website = "";
    
    /**
     * ProfileAddressDTO and ProfilePhoneNbrDTO define no equals or hashCode, so these sets hold
     * them by identity and two entries with identical fields can both be present.
     */
    private Set<ProfileAddressDTO> profileAddresses = new HashSet<ProfileAddressDTO>();
    private Set<ProfilePhoneNbrDTO> profilePhoneNbrs = new HashSet<ProfilePhoneNbrDTO>();
    private Set<ProfileEmailDTO> profileEmails = new HashSet<ProfileEmailDTO>();
    private Set<ProfileDescriptionDTO> profileDescriptions = 
            new HashSet<ProfileDescriptionDTO>();
    
    public ProfileDTO() {}
    
    /**
     * The answer comes from ModelHelper.isPersistentId applied to the current id, which starts at
     * -1L.
     */
    public boolean isHasPersistentId() {
      return ModelHelper.isPersistentId(id);
    }
    
    /**
     * Builds a new ProfileDTODeco around this instance on each call.
     */
    public ProfileDTODeco useDecorator() {
        return new ProfileDTODeco(this);
      }
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getWebsite() {
        return website;
    }
    public void setWebsite(String website) {
        this.website = website;
    }
    /**
     * Passing null here makes getProfileAddresses return null instead of an empty set.
     */
    public void setProfileAddresses(Set<ProfileAddressDTO> profileAddresses) {
      this.profileAddresses = profileAddresses;
    }
    public Set<ProfileAddressDTO> getProfileAddresses() {
      return profileAddresses;
    }
    public Set<ProfilePhoneNbrDTO> getProfilePhoneNbrs() {
      return profilePhoneNbrs;
    }
    public void setProfilePhoneNbrs(Set<ProfilePhoneNbrDTO> profilePhoneNbrs) {
      this.profilePhoneNbrs = profilePhoneNbrs;
    }
    public Set<ProfileEmailDTO> getProfileEmails() {
      return profileEmails;
    }
    public void setProfileEmails(Set<ProfileEmailDTO> profileEmails) {
      this.profileEmails = profileEmails;
    }
    public Set<ProfileDescriptionDTO> getProfileDescriptions() {
      return profileDescriptions;
    }
    public void setProfileDescriptions(Set<ProfileDescriptionDTO> profileDescriptions) {
      this.profileDescriptions = profileDescriptions;
    }
}
