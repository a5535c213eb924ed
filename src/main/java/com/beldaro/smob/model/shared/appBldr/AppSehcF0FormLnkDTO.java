/*
 * Serializable link that names its form by a string id instead of holding an F0FormDTO object, as
 * AppF0FormDTO does.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Links a view to a survey form, named by its published id.
 */
public class AppSehcF0FormLnkDTO implements Serializable {
    private static final long serialVersionUID = 2342495429666612463L;

    /**
     * Id -1 means not persisted; name and sehcF0FormId start empty, so an unset link carries an
     * empty form id, not null.
     */
    private Long id = -1L;
    private String name = "";
    private String sehcF0FormId = "";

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

    public String getSehcF0FormId() {
        return sehcF0FormId;
    }

    public void setSehcF0FormId(String sehcF0FormId) {
        this.sehcF0FormId = sehcF0FormId;
    }
}
