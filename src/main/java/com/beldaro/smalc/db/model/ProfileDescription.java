/*
 * Holds one profile description row as plain fields, each with a getter and a setter. The id and
 * the main flag can also be set from text, which is parsed as it is set. The row points at its
 * owning Profile object instead of holding a profile id.
 */
package com.beldaro.smalc.db.model;

/**
 * One row of profile_dscrptn. A profile shows its main description.
 */
public class ProfileDescription extends DbObject {

    private Long id;
    private Profile profile;
    private String description;
    private boolean main;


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
        // A failed parse throws before the assignment runs, so the previous id stays in place.
        this.id = Long.parseLong( id );
    }


    public Profile getProfile() {
        return profile;
    }


    public void setProfile( Profile profile ) {
        this.profile = profile;
    }


    public String getDescription() {
        return description;
    }


    public void setDescription( String description ) {
        this.description = description;
    }


    public boolean isMain() {
        return main;
    }


    public void setMain( boolean main ) {
        this.main = main;
    }


    /**
     * True only for "true" in any case.
     */
    public void setMain( String main ) {
        this.main = Boolean.parseBoolean( main );
    }

}
