/*
 * Persistable answers to one questionnaire, tied to a single P0CanvassTransaction. The six yes/no
 * answers are boxed Booleans, so each holds true, false or null. Bookkeeping flags for
 * modification, local creation, editing and remote saving are stored without logic. isPersistentId
 * is the only derived value, and newLazyInstance returns a stub that holds only the id and is
 * marked for lazy loading.
 */
package com.beldaro.sh.android.db.model.vrtcl.political.p0;

import com.beldaro.smalc.db.model.DbObject;
import com.beldaro.smob.model.client.helper.ModelHelper;

public class P0Questionnaire1Result extends DbObject {

    /**
     * Ids default to -1, so a new result that never received an id is passed to isPersistentId
     * with that value.
     */
    private Long id = -1l;
    private Long ssId = -1l;

    /**
     * Boxed types let an answer stay unset: a getter can return null, and auto-unboxing that null
     * into a boolean throws NullPointerException.
     */
    private Boolean votingForCandidate;
    private Boolean yardSign;
    private Boolean willingToVolunteer;
    private Boolean addToMailList;
    private Boolean addToEmailList;
    private Boolean targetToDoor;
    /**
     * The owning canvass transaction, which may be a lazy stub made by
     * P0CanvassTransaction.newLazyInstance.
     */
    private P0CanvassTransaction canvassTransaction;
    private boolean modified;
    private boolean createdLocally;
    /**
     * editing is separate from modified; the class never ties one to the other, so the caller must
     * set each of them.
     */
    private boolean editing;
    private boolean remoteSaving;

    public static P0Questionnaire1Result newLazyInstance(Long id) {
        P0Questionnaire1Result obj = new P0Questionnaire1Result();
        obj.setId(id);
        obj.setLazyLoad(true);

        return obj;
    }

    /**
     * The answer rests entirely on ModelHelper.isPersistentId applied to the current id, so it
     * reflects whatever setId last stored, including the -1 default.
     */
    public boolean isPersistentId() {
        return ModelHelper.isPersistentId(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getVotingForCandidate() {
        return votingForCandidate;
    }

    public void setVotingForCandidate(Boolean votingForCandidate) {
        this.votingForCandidate = votingForCandidate;
    }

    public Boolean getYardSign() {
        return yardSign;
    }

    public void setYardSign(Boolean yardSign) {
        this.yardSign = yardSign;
    }

    public Boolean getWillingToVolunteer() {
        return willingToVolunteer;
    }

    public void setWillingToVolunteer(Boolean willingToVolunteer) {
        this.willingToVolunteer = willingToVolunteer;
    }

    public P0CanvassTransaction getCanvassTransaction() {
        return canvassTransaction;
    }

    public void setCanvassTransaction(P0CanvassTransaction canvassTransaction) {
        this.canvassTransaction = canvassTransaction;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public Long getSsId() {
        return ssId;
    }

    public void setSsId(Long ssId) {
        this.ssId = ssId;
    }

    public boolean isCreatedLocally() {
        return createdLocally;
    }

    public void setCreatedLocally(boolean createdLocally) {
        this.createdLocally = createdLocally;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isRemoteSaving() {
        return remoteSaving;
    }

    public void setRemoteSaving(boolean remoteSaving) {
        this.remoteSaving = remoteSaving;
    }

    public Boolean getAddToMailList() {
        return addToMailList;
    }

    public void setAddToMailList(Boolean addToMailList) {
        this.addToMailList = addToMailList;
    }

    public Boolean getAddToEmailList() {
        return addToEmailList;
    }

    public void setAddToEmailList(Boolean addToEmailList) {
        this.addToEmailList = addToEmailList;
    }

    public Boolean getTargetToDoor() {
        return targetToDoor;
    }

    public void setTargetToDoor(Boolean targetToDoor) {
        this.targetToDoor = targetToDoor;
    }
}
