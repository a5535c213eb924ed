/*
 * Persistable p0-level profile that wraps a PProfile parent, forming the chain P0Profile to
 * PProfile to CProfile. It may be created as a stub that holds only the id.
 */
package com.beldaro.sh.android.db.model.vrtcl.political.p0;

import com.beldaro.smalc.db.model.DbObject;
import com.beldaro.sh.android.db.model.vrtcl.political.PProfile;

public class P0Profile extends DbObject {

    /**
     * The id stays null until it is set, unlike the -1 default used by the p0 transaction and
     * result records.
     */
    private Long id = null;
    private PProfile parentProfile;
    private boolean createLocally;

    public static P0Profile newLazyInstance(Long id) {
        P0Profile obj = new P0Profile();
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

    public PProfile getParentProfile() {
        return parentProfile;
    }

    public void setParentProfile(PProfile parentProfile) {
        this.parentProfile = parentProfile;
    }

    public boolean isCreateLocally() {
        return createLocally;
    }

    public void setCreateLocally(boolean createLocally) {
        this.createLocally = createLocally;
    }
}
