/*
 * Serializable notification with a title, a message and two dates; it implements
 * PN0NotificationConstants, which supplies FORMAT_SEND_DATE for getSendDateStr.
 */
package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A notification published to the app's users.
 */
public class PN0NotificationDTO implements Serializable, PN0NotificationConstants {
    private static final long serialVersionUID = 5243125416032436917L;

    private Long id = -1L;
    private String title = "";
    /**
     * Dates are stored by reference, so a caller that changes a Date after calling setSendDate
     * also changes this notification; both dates start null.
     */
    private Date sendDate;
    private Date expirationDate;
    /**
     * title and message start empty, so they are never null until a setter stores null.
     */
    private String message = "";

    /**
     * The send date in FORMAT_SEND_DATE, or "" when there is none.
     */
    public String getSendDateStr() {
        // Building a new SimpleDateFormat on each call means no formatter object is shared between
        // threads; it formats in the JVM's default time zone and locale, so the same date can give
        // different strings on differently configured hosts.
        return sendDate == null ? "" : new SimpleDateFormat(FORMAT_SEND_DATE).format(sendDate);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
