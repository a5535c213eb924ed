/*
 * Serializable shortcut holding an id, a display name and a phone number, and inheriting the names
 * in AppPhoneDialerActionConstants through its implements clause.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * A phone dialer shortcut: opens the dialer with phoneNumber.
 */
public class AppPhoneDialerActionDTO implements Serializable, AppPhoneDialerActionConstants {
    private static final long serialVersionUID = 1360631658737174539L;

    /**
     * Id -1 means not yet persisted, per ModelHelper.isPersistentId; name and phoneNumber start
     * empty rather than null.
     */
    private Long id = -1L;
    private String name = "";
    private String phoneNumber = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
