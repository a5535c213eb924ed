/*
 * Serializable yes-or-no result with an optional reason, read and written only through its
 * accessors.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * The answer whether the app may be used; reasonDenied says why not.
 */
public class AppAccessibleCheck0ResultDTO implements Serializable {
    private static final long serialVersionUID = 2314527243816995406L;

    /**
     * Defaults to false, so a result whose flag is never set denies access; reasonDenied stays
     * null unless it is set.
     */
    private boolean accessible;
    private String reasonDenied;

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public String getReasonDenied() {
        return reasonDenied;
    }

    public void setReasonDenied(String reasonDenied) {
        this.reasonDenied = reasonDenied;
    }
}
