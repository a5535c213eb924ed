/*
 * Models one profile_phone_number row, linked back to its Profile and holding the number and a
 * type string. Cols names the columns; DatabaseHelper uses it to create the table and
 * getProjectMap uses it to build queries, so both work with the same names. Static helpers build
 * lazy id-only instances, format lists for display, and filter lists by comparing the stored type
 * string with an SPhoneNbrType constant name.
 */
package com.beldaro.smalc.db.model;

import android.provider.BaseColumns;

import com.beldaro.smob.model.shared.SPhoneNbrType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfilePhoneNumber extends DbObject {

    private Long id;
    private Profile profile;
    private String phoneNumber;
    private String type;


    /**
     * Implementing BaseColumns also brings in _ID and _COUNT, which are not columns of the table
     * DatabaseHelper creates.
     */
    public static final class Cols implements BaseColumns {
        public static final String PROFILE_PHONE_NUMBER_ID = "profile_phone_number_id";
        public static final String PROFILE_ID = "profile_id";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String TYPE = "type";
    }


    /**
     * Maps each column to itself; a new map is built on every call, so a caller can change its
     * copy without affecting others.
     */
    public static HashMap<String, String> getProjectMap() {
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put( ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID, ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID );
        projectionMap.put( ProfilePhoneNumber.Cols.PROFILE_ID, ProfilePhoneNumber.Cols.PROFILE_ID );
        projectionMap.put( ProfilePhoneNumber.Cols.PHONE_NUMBER, ProfilePhoneNumber.Cols.PHONE_NUMBER );
        projectionMap.put( ProfilePhoneNumber.Cols.TYPE, ProfilePhoneNumber.Cols.TYPE );

        return projectionMap;
    }


    /**
     * Sets only the id and the lazy flag; every other field stays null, including type, which the
     * formatting and filter helpers dereference.
     */
    public static ProfilePhoneNumber newLazyInstance( Long id ) {
        ProfilePhoneNumber profilePhoneNumber = new ProfilePhoneNumber();
        profilePhoneNumber.setId( id );
        profilePhoneNumber.setLazyLoad( true );
        return profilePhoneNumber;
    }


    public static String[] toStringArray( List<ProfilePhoneNumber> profilePhoneNumberList ) {

        // {0} is the number and {1} the lower-cased type; for example, 555 with type MOBILE gives
        // "555 (mobile)".
        final String displayPattern = "{0} ({1})";

        String[] profilePhoneNumberArray;
        if ( profilePhoneNumberList != null ) {

            List<String> formattedProfilePhoneNumberList = new ArrayList<>();
            for ( ProfilePhoneNumber i : profilePhoneNumberList ) {
                formattedProfilePhoneNumberList.add(
                    MessageFormat.format( displayPattern, i.getPhoneNumber(), i.getType().toLowerCase() )
                );
            }
            profilePhoneNumberArray = formattedProfilePhoneNumberList.toArray(
                    new String[ formattedProfilePhoneNumberList.size() ]
            );

        } else {
            profilePhoneNumberArray = new String[] {};
        }

        return profilePhoneNumberArray;

    }


    public static List<ProfilePhoneNumber> getFilteredList(
            List<ProfilePhoneNumber> profilePhoneNumberList, SPhoneNbrType type ) {

        // A null list or null type returns the given list itself, not a copy.
        List<ProfilePhoneNumber> filteredProfilePhoneNumbers = profilePhoneNumberList;
        if ( ( profilePhoneNumberList != null ) && ( type != null ) ) {
            filteredProfilePhoneNumbers = new ArrayList<ProfilePhoneNumber>();
            for ( ProfilePhoneNumber profilePhoneNumber : profilePhoneNumberList ) {
                // The match is exact and case-sensitive: a stored type of MOBILE matches
                // SPhoneNbrType.MOBILE while mobile does not, and a null stored type throws.
                if ( profilePhoneNumber.getType().equals( type.name() ) ) {
                    filteredProfilePhoneNumbers.add( profilePhoneNumber );
                }
            }
        }

        return filteredProfilePhoneNumbers;

    }


    public Long getId() {
        return id;
    }


    public void setId( Long id ) {
        this.id = id;
    }


    public void setId( String id ) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric string.
        this.id = Long.parseLong( id );
    }


    public Profile getProfile() {
        return profile;
    }


    public void setProfile( Profile profile ) {
        this.profile = profile;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }


    public void setPhoneNumber( String phoneNumber ) {
        this.phoneNumber = phoneNumber;
    }


    public String getType() {
        return type;
    }


    public void setType( String type ) {
        this.type = type;
    }

}
