/*
 * Persistable link from a political profile to its common CProfile parent, built either in full or
 * as a lazy stub that carries only the id.
 */
package com.beldaro.sh.android.db.model.vrtcl.political;

import com.beldaro.sh.android.db.model.cmmn.CProfile;
import com.beldaro.smalc.db.model.DbObject;

public class PProfile extends DbObject {

    private Long id = null;
    private CProfile parentProfile;

    /**
     * Returns a stub holding just the id, with the lazy-load flag set.
     */
    public static PProfile newLazyInstance(Long id) {
        PProfile obj = new PProfile();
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

    public CProfile getParentProfile() {
        return parentProfile;
    }

    public void setParentProfile(CProfile parentProfile) {
        this.parentProfile = parentProfile;
    }

}
