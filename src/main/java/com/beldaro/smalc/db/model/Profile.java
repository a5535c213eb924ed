/*
 * Holds a profile row plus four child sets that start empty and are filled only when init is asked
 * for them. init calls ProfileDbOperations once per requested child table and swaps in a new
 * LinkedHashSet that keeps the query's row order. ProfileDbOperations.insertUpdate writes all four
 * sets back. A profile saved without loading its children first therefore replaces its stored
 * child rows with whatever the sets hold, even empty sets.
 */
package com.beldaro.smalc.db.model;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One row of profile. Its addresses, phone numbers, e-mails and descriptions live in their own
 * tables and are loaded on demand with init.
 */
public class Profile extends DbObject {

    /**
     * The child tables that init can load.
     */
    public enum OutriggerAttribute {
        ADDRESS,
        PHONE_NUMBER,
        EMAIL,
        DESCRIPTION
    }

    /**
     * Boxed, so a new profile may have no id yet. ProfileDbOperations unboxes it, so it must be
     * set before the profile is read or written.
     */
    private Long id;
    private String name;
    private String website;
    /**
     * LinkedHashSet keeps insertion order. Whether duplicates collapse depends on each child
     * type's equals and hashCode.
     */
    private Set<ProfileAddress> profileAddresses = new LinkedHashSet<>();
    private Set<ProfilePhoneNumber> profilePhoneNumbers = new LinkedHashSet<>();
    private Set<ProfileEmail> profileEmails = new LinkedHashSet<>();
    private Set<ProfileDescription> profileDescriptions = new LinkedHashSet<>();


    /**
     * Replaces each named child set of profile with the rows stored for it. Addresses come back
     * lazy, holding only their id.
     */
    public static void init( Profile profile, Context context, OutriggerAttribute... attributes ) {

        // Each attribute runs its own query. Naming one twice queries twice, and the second result
        // replaces the first. With no attributes nothing is loaded and the sets stay as they were.
        ProfileDbOperations ops = ProfileDbOperations.getInstance();
        for ( OutriggerAttribute attribute : attributes ) {
            switch ( attribute ) {
                case ADDRESS:
                    profile.setProfileAddresses( new LinkedHashSet<>( ops.findProfileAddresses( context, profile ) ) );
                    break;
                case PHONE_NUMBER:
                    profile.setProfilePhoneNumbers( new LinkedHashSet<>( ops.findProfilePhoneNumbers( context, profile ) ) );
                    break;
                case EMAIL:
                    profile.setProfileEmails( new LinkedHashSet<>( ops.findProfileEmails( context, profile ) ) );
                    break;
                case DESCRIPTION:
                    profile.setProfileDescriptions( new LinkedHashSet<>( ops.findProfileDescriptions( context, profile ) ) );
                    break;
            }
        }

    }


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


    public String getName() {
        return name;
    }


    public void setName( String name ) {
        this.name = name;
    }


    public String getWebsite() {
        return website;
    }


    public void setWebsite( String website ) {
        this.website = website;
    }


    public Set<ProfileAddress> getProfileAddresses() {
        return profileAddresses;
    }


    /**
     * Stores the given set itself, not a copy, so later changes to it show through the profile and
     * are saved by insertUpdate.
     */
    public void setProfileAddresses( Set<ProfileAddress> profileAddresses ) {
        this.profileAddresses = profileAddresses;
    }


    public Set<ProfilePhoneNumber> getProfilePhoneNumbers() {
        return profilePhoneNumbers;
    }


    public void setProfilePhoneNumbers( Set<ProfilePhoneNumber> profilePhoneNumbers ) {
        this.profilePhoneNumbers = profilePhoneNumbers;
    }


    public Set<ProfileEmail> getProfileEmails() {
        return profileEmails;
    }


    public void setProfileEmails( Set<ProfileEmail> profileEmails ) {
        this.profileEmails = profileEmails;
    }


    public Set<ProfileDescription> getProfileDescriptions() {
        return profileDescriptions;
    }


    public void setProfileDescriptions( Set<ProfileDescription> profileDescriptions ) {
        this.profileDescriptions = profileDescriptions;
    }

}
