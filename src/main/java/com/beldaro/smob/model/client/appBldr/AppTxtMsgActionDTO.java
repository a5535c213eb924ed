/*
 * Serializable holder of an id, a phone number and a message body, all read and written through
 * plain getters and setters with no checks.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

/**
 * A text message shortcut: the number to text and the prepared message body.
 */
public class AppTxtMsgActionDTO implements Serializable {
    private static final long serialVersionUID = -4183346927391565010L;

    /**
     * An id of -1 is what ModelHelper.isPersistentId treats as not persisted; the two strings
     * start empty, so the getters return null only after a setter stores null.
     */
    private Long id = -1L;
    private String phoneNumber = "";
    private String txtMsgBody = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTxtMsgBody() {
        return txtMsgBody;
    }

    public void setTxtMsgBody(String txtMsgBody) {
        this.txtMsgBody = txtMsgBody;
    }
}
