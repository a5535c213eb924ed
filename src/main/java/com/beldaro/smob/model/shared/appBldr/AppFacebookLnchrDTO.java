/*
 * Serializable record of an id and a Facebook id string.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Opens the Facebook profile fbId.
 */
public class AppFacebookLnchrDTO implements Serializable {
    private static final long serialVersionUID = -2438940942848821693L;

    /**
     * Id -1 marks a record not yet persisted; fbId starts as an empty string, not null.
     */
    private Long id = -1L;
    private String fbId = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }
}
