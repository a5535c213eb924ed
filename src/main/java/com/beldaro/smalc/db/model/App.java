/*
 * Holds one row of the app table, the app id and its name, with a projection map that exposes both
 * columns unchanged.
 */
package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * One row of app.
 */
public class App extends DbObject {

    private long id;
    private String appName;


    public static HashMap<String, String> getProjectMap() {
        // A new map per call. Keys and values are equal, so projected names match the stored ones.
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put( "app_id", "app_id" );
        projectionMap.put( "app_name", "app_name" );

        return projectionMap;
    }


    public long getId() {
        return id;
    }


    public void setId( long id ) {
        this.id = id;
    }


    public String getAppName() {
        return appName;
    }


    public void setAppName( String appName ) {
        this.appName = appName;
    }

}
