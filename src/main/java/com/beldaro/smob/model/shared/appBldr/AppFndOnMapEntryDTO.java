/*
 * Serializable record of an id and a map search string.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Searches the map around the current location for searchValue.
 */
public class AppFndOnMapEntryDTO implements Serializable {
    private static final long serialVersionUID = 1343835396512308949L;

    /**
     * The -1 id marks an entry that ModelHelper.isPersistentId treats as not persisted;
     * searchValue starts as an empty string rather than null.
     */
    private Long id = -1L;
    private String searchValue = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
