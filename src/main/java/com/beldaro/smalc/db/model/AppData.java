/*
 * Holds the app_data row that links an app to the id of its contact profile.
 * ProfileDbOperations.getProfile turns that id back into a profile.
 */
package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * One row of app_data: which profile is the app's contact.
 */
public class AppData extends DbObject {

    private long id;
    private long appId;
    /**
     * Primitive long, so the link always holds some id. A Long that is null throws on unboxing
     * when passed to the setter.
     */
    private long contactProfileId;


    public static HashMap<String, String> getProjectMap() {
        // Columns map to themselves, and a new map is built on each call.
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put( "app_data_id", "app_data_id" );
        projectionMap.put( "app_id", "app_id" );
        projectionMap.put( "contact_profile_id", "contact_profile_id" );

        return projectionMap;
    }


    public long getId() {
        return id;
    }


    public void setId( long id ) {
        this.id = id;
    }


    public long getAppId() {
        return appId;
    }


    public void setAppId( long appId ) {
        this.appId = appId;
    }


    public long getContactProfileId() {
        return contactProfileId;
    }


    public void setContactProfileId( long contactProfileId ) {
        this.contactProfileId = contactProfileId;
    }

}
