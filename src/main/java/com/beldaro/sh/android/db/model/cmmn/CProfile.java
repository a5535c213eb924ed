/*
 * Row model for a locally stored client-data profile; CProfileDbOps stores only its id.
 */
package com.beldaro.sh.android.db.model.cmmn;

import com.beldaro.smalc.db.model.DbObject;

/**
 * The local copy of a client-data profile.
 */
public class CProfile extends DbObject {

    private Long id = null;

    /**
     * Makes a placeholder that holds only the id, marked by the lazy-load flag that DbObject
     * holds.
     */
    public static CProfile newLazyInstance(Long id) {
        CProfile obj = new CProfile();
        obj.setId(id);
        obj.setLazyLoad(true);

        return obj;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
