/*
 * Serializable result of an Android app version check, carrying a flag plus a package name and a
 * market web URL, set and read through plain accessors.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * The answer whether this version of the app is the latest, with where to get the latest.
 */
public class AndrdAppVersionCheck0ResultDTO implements Serializable {
    private static final long serialVersionUID = -4393601716751224582L;

    /**
     * Defaults to false, so a result whose flag is never set reports the app as not up to date.
     */
    private boolean upToDate;
    /**
     * Both strings start null, unlike the empty-string defaults of the other DTOs here.
     */
    private String andrdPackageName;
    private String andrdMrktWebUrl;

    public boolean isUpToDate() {
        return upToDate;
    }

    public void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }

    public String getAndrdPackageName() {
        return andrdPackageName;
    }

    public void setAndrdPackageName(String andrdPackageName) {
        this.andrdPackageName = andrdPackageName;
    }

    public String getAndrdMrktWebUrl() {
        return andrdMrktWebUrl;
    }

    public void setAndrdMrktWebUrl(String andrdMrktWebUrl) {
        this.andrdMrktWebUrl = andrdMrktWebUrl;
    }
}
