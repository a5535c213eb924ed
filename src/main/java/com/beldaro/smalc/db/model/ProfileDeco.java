/*
 * Wraps a Profile and derives display values from its phone numbers, emails and descriptions. The
 * instance methods read the profile's sets, turn them into lists with IteratorHelper, and pick the
 * first, main or type-matching entry. Filtering by type is handed to
 * ProfilePhoneNumber.getFilteredList. The two static methods ignore the wrapped profile and format
 * lists as "value (type)" strings for display.
 */
package com.beldaro.smalc.db.model;

import com.beldaro.smalc.bl.helper.IteratorHelper;
import com.beldaro.smob.model.shared.SPhoneNbrType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProfileDeco {

    private Profile profile;


    public ProfileDeco( Profile profile ) {
        this.profile = profile;
    }


    public static String[] emailListToStringArray( List<ProfileEmail> profileEmailList ) {

        // MessageFormat fills {0} with the address and {1} with the lower-cased type; for example,
        // x and WORK give "x (work)".
        final String displayPattern = "{0} ({1})";

        String[] profileEmailArray;
        // A null list gives an empty array; a null type in any entry throws from toLowerCase.
        if ( profileEmailList != null ) {

            List<String> formattedProfileEmailList = new ArrayList<>();
            for ( ProfileEmail i : profileEmailList ) {
                formattedProfileEmailList.add(
                    MessageFormat.format( displayPattern, i.getAddress(),
                    i.getType().toLowerCase() )
                );
            }
            profileEmailArray = formattedProfileEmailList.toArray(
                    new String[ formattedProfileEmailList.size() ]
            );

        } else {
            profileEmailArray = new String[] {};
        }

        return profileEmailArray;

    }


    /**
     * Gives the same output as ProfilePhoneNumber.toStringArray, using the number as {0}.
     */
    public static String[] phoneNumberListToStringArray( List<ProfilePhoneNumber> profilePhoneNumberList ) {

        final String displayPattern = "{0} ({1})";

        String[] profilePhoneNumberArray;
        if ( profilePhoneNumberList != null ) {

            List<String> formattedProfilePhoneNumberList = new ArrayList<>();
            for ( ProfilePhoneNumber i : profilePhoneNumberList ) {
                formattedProfilePhoneNumberList.add(
                    MessageFormat.format( displayPattern, i.getPhoneNumber(),
                    i.getType().toLowerCase() )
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


    public ProfileDescription getMainProfileDescription() {

        Set<ProfileDescription> descrs = profile.getProfileDescriptions();
        if ( descrs != null ) {

            // Returns the first entry flagged as main in the set's iteration order, or null when
            // none is flagged or the set is null.
            for ( ProfileDescription i : descrs ) {
                if ( i.isMain() ) {
                    return i;
                }
            }

        }

        return null;

    }


    public List<ProfilePhoneNumber> getPhoneNumberObjList() {

        IteratorHelper<ProfilePhoneNumber> iteratorHelper = new IteratorHelper<>();
        // Unlike isMultiEmails, this method has no null check, so the profile's phone number set
        // must be non-null.
        return iteratorHelper.toList(
                profile.getProfilePhoneNumbers().iterator() );

    }


    public ProfilePhoneNumber getFirstPhoneNumberObj() {

        IteratorHelper<ProfilePhoneNumber> iteratorHelper = new IteratorHelper<>();
        return iteratorHelper.getFirstItem(
                profile.getProfilePhoneNumbers().iterator() );

    }


    public String getFirstPhoneNumber() {

        ProfilePhoneNumber profilePhoneNumber = getFirstPhoneNumberObj();
        // Returns an empty string instead of null when the profile has no phone number.
        return ( profilePhoneNumber != null ) ? profilePhoneNumber.getPhoneNumber() : "";

    }


    public ProfilePhoneNumber getFirstMobilePhoneNumberObj() {

        // Filters on the MOBILE type name, then takes the first match, or null when there is none.
        List<ProfilePhoneNumber> profilePhoneNumbers = getPhoneNumberObjList( SPhoneNbrType.MOBILE );
        return ( profilePhoneNumbers.size() > 0 ) ? profilePhoneNumbers.get( 0 ) : null;

    }


    public List<ProfilePhoneNumber> getPhoneNumberObjList( SPhoneNbrType type ) {
        // A null type returns the unfiltered list from getFilteredList.
        return ProfilePhoneNumber.getFilteredList( getPhoneNumberObjList(), type );
    }


    public boolean isMultiPhoneNumbers( SPhoneNbrType type ) {
        // For example, two MOBILE numbers give true for MOBILE, while a single one gives false.
        return getPhoneNumberObjList( type ).size() > 1;
    }


    public List<ProfileEmail> getEmailList() {

        IteratorHelper<ProfileEmail> iteratorHelper = new IteratorHelper<>();
        // Like the phone number methods, this needs a non-null email set.
        return iteratorHelper.toList(
                profile.getProfileEmails().iterator() );

    }


    public ProfileEmail getFirstEmailObj() {

        IteratorHelper<ProfileEmail> iteratorHelper = new IteratorHelper<>();
        return iteratorHelper.getFirstItem( profile.getProfileEmails().iterator() );

    }


    public String getFirstEmailAddress() {

        ProfileEmail profileEmail = getFirstEmailObj();
        return (profileEmail != null) ? profileEmail.getAddress() : "";

    }


    public boolean isMultiEmails() {

        Set<ProfileEmail> profileEmails = profile.getProfileEmails();
        // A null email set counts as not multiple, so the result is false.
        return ( profileEmails != null ) ? profileEmails.size() > 1 : false;

    }

}
