/*
 * Serializable feed with an id, a name and an HTML content string, read and written through plain
 * accessors.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * A web feed that the server renders; content is its HTML.
 */
public class AppWebFeedDTO implements Serializable {
    private static final long serialVersionUID = -3912107728602060286L;

    /**
     * Id -1 marks a feed that ModelHelper.isPersistentId treats as not persisted; name and content
     * start empty, never null until set to null.
     */
    private Long id = -1L;
    private String name = "";
    private String content = "";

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
