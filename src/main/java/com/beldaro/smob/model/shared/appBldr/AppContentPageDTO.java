/*
 * Serializable page with an id, a name and a body; it also implements AppContentPageConstants, so
 * those constants are in scope here and reachable through this type.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * A page of content that the server holds; the body is HTML.
 */
public class AppContentPageDTO implements Serializable, AppContentPageConstants {
    private static final long serialVersionUID = 1400404743059051732L;

    /**
     * Starts at -1, the not-persisted marker that ModelHelper.isPersistentId checks; name and body
     * start empty rather than null.
     */
    private Long id = -1L;
    private String name = "";
    private String body = "";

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
