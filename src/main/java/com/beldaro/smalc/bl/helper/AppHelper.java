/*
 * Reads the app's id from an integer resource and uses that id to look up the app's contact
 * profile in the local database. Nothing is cached, so each call reads both values again through
 * the context given at construction.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;

import com.beldaro.alc.R;
import com.beldaro.smalc.db.model.AppDbOperations;
import com.beldaro.smalc.db.model.Profile;

/**
 * The app's own settings and data.
 */
public class AppHelper {

    private Context context;

    public AppHelper( Context context ) {
        this.context = context;
    }

    /**
     * The app's id on the app-builder server, from R.integer.app_id.
     */
    public Long getAppId() {
        // getInteger returns an int, which is widened to Long here. The id can therefore never
        // exceed the int range.
        return Long.valueOf( context.getResources().getInteger( R.integer.app_id ) );
    }

    /**
     * The stored contact profile of the app without its child rows (see Profile.init), or null
     * before UpdateLocalDatabaseTask has stored one.
     */
    public Profile getAppContactProfile() {
        // getAppId is called on every lookup, so the profile always follows the id the resources
        // hold at that moment.
        return AppDbOperations.getInstance().getAppContactProfile( context, getAppId() );
    }

}
