/*
 * Serializable shortcut holding an id, a display name and an e-mail address, and inheriting the
 * names in AppEmailComposeActionConstants through its implements clause.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * An e-mail compose shortcut: opens the mail app addressed to emailAddress.
 */
public class AppEmailComposeActionDTO implements Serializable, AppEmailComposeActionConstants {
    private static final long serialVersionUID = 4230190967442960695L;

    /**
     * Id -1 means not yet persisted, per ModelHelper.isPersistentId; the strings start empty, so
     * the getters return null only after a setter stores null.
     */
    private Long id = -1L;
    private String name = "";
    private String emailAddress = "";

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

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
