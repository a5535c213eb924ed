/*
 * Holds one e-mail row of a profile as plain fields: the owning Profile object, the address and a
 * free-text type. The id can also be set from text, which is parsed to a Long.
 */
package com.beldaro.smalc.db.model;

/**
 * One row of profile_email: an e-mail address of a profile and its type.
 */
public class ProfileEmail extends DbObject {

    private Long id;
    private Profile profile;
    private String address;
    private String type;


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
        // A failed parse throws before the assignment, so the previous id stays.
        this.id = Long.parseLong( id );
    }


    public Profile getProfile() {
        return profile;
    }


    public void setProfile( Profile profile ) {
        this.profile = profile;
    }


    public String getAddress() {
        return address;
    }


    public void setAddress( String address ) {
        this.address = address;
    }


    public String getType() {
        return type;
    }


    public void setType( String type ) {
        this.type = type;
    }

}
