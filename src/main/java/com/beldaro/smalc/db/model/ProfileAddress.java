/*
 * Links a profile to an address and records the address type. ProfileDbOperations stores only the
 * address id in the link row and reads the address back as a lazy Address.
 */
package com.beldaro.smalc.db.model;

/**
 * One row of profile_address: an address of a profile, of type addrType.
 */
public class ProfileAddress extends DbObject {

    private Long id;
    /**
     * Back reference that ProfileDbOperations sets on read. insertUpdate takes the profile id from
     * the owning profile, not from this field.
     */
    private Profile profile;
    /**
     * Must be non-null when the profile is saved, because insertUpdate both upserts this address
     * and reads its id.
     */
    private Address address;
    private String addrType;


    public Long getId() {
        return id;
    }


    public void setId( Long id ) {
        this.id = id;
    }


    /**
     * Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    public void setId( String id ) {
        this.id = Long.parseLong( id );
    }


    public Profile getProfile() {
        return profile;
    }


    public void setProfile( Profile profile ) {
        this.profile = profile;
    }


    public Address getAddress() {
        return address;
    }


    public void setAddress( Address address ) {
        this.address = address;
    }


    public String getAddrType() {
        return addrType;
    }


    public void setAddrType( String addrType ) {
        this.addrType = addrType;
    }

}
