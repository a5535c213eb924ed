/*
 * Serializable holder of a single sender id string; it has no default, so getSenderId returns null
 * until setSenderId stores a value.
 */
package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

/**
 * The app's push (GCM) configuration: the sender id the app registers with.
 */
public class Pn0GcmCfgDTO implements Serializable {
    private static final long serialVersionUID = -1490311962766045127L;

    private String senderId;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
