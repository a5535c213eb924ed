/*
 * Persistable record of one canvass event: the profile canvassed, the canvasser, the canvass type
 * and when it happened. It also carries two ids and flags for local creation, modification and
 * remote saving, all plain stored values with no logic attached. newLazyInstance yields a stub
 * that holds only the id and is marked for lazy loading.
 */
package com.beldaro.sh.android.db.model.vrtcl.political.p0;

import com.beldaro.smalc.db.model.DbObject;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;

import java.util.Calendar;

public class P0CanvassTransaction extends DbObject {

    /**
     * Both ids start at -1 rather than null, so a newly built object has numeric ids until setId
     * and setSsId replace them.
     */
    private Long id = -1l;
    private Long ssId = -1l;

    /**
     * Target and canvasser are separate P0FlattenedProfile references, so the two roles can point
     * to different profiles or to the same one.
     */
    private P0FlattenedProfile targetFlattenedProfile;
    private P0CanvassTypeDTO.Type type;
    private Calendar occurrenceDate;
    /**
     * These flags are only stored here, and nothing in this class changes them by itself, so
     * callers must keep them current through the setters.
     */
    private boolean modified;
    private boolean createdLocally;
    private P0FlattenedProfile canvasserFlattenedProfile;
    private boolean remoteSaving;

    public static P0CanvassTransaction newLazyInstance(Long id) {
        P0CanvassTransaction obj = new P0CanvassTransaction();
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

    public P0FlattenedProfile getTargetFlattenedProfile() {
        return targetFlattenedProfile;
    }

    public void setTargetFlattenedProfile(P0FlattenedProfile targetFlattenedProfile) {
        this.targetFlattenedProfile = targetFlattenedProfile;
    }

    public P0CanvassTypeDTO.Type getType() {
        return type;
    }

    public void setType(P0CanvassTypeDTO.Type type) {
        this.type = type;
    }

    public Calendar getOccurrenceDate() {
        return occurrenceDate;
    }

    public void setOccurrenceDate(Calendar occurrenceDate) {
        this.occurrenceDate = occurrenceDate;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isCreatedLocally() {
        return createdLocally;
    }

    public void setCreatedLocally(boolean createdLocally) {
        this.createdLocally = createdLocally;
    }

    public P0FlattenedProfile getCanvasserFlattenedProfile() {
        return canvasserFlattenedProfile;
    }

    public void setCanvasserFlattenedProfile(P0FlattenedProfile canvasserFlattenedProfile) {
        this.canvasserFlattenedProfile = canvasserFlattenedProfile;
    }

    public Long getSsId() {
        return ssId;
    }

    public void setSsId(Long ssId) {
        this.ssId = ssId;
    }

    public boolean isRemoteSaving() {
        return remoteSaving;
    }

    public void setRemoteSaving(boolean remoteSaving) {
        this.remoteSaving = remoteSaving;
    }
}
