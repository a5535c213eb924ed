package com.beldaro.sh.android.db.model.vrtcl.political.p0;

import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;
import com.beldaro.smalc.db.model.DbObject;
import com.beldaro.smob.model.client.helper.ModelHelper;

/**
 * A canvasser or target profile flattened into one row: contact, mailing address, notes and the
 * flags that drive the upload. Ids start at -1 until the row is stored.
 */
public class P0FlattenedProfile extends DbObject {

    /**
     * Starts at -1 and stays there until setId replaces it; isPersistentId judges whatever value
     * is held.
     */
    private Long id = -1l;
    /**
     * Starts at -1 like id; nothing in this class reads it or checks it.
     */
    private Long ssId = -1l;
    /**
     * Null until set; there is no default role.
     */
    private P0SysRoleDTO.Role role;
    private String name;
    private String phoneNumber;
    private String email;
    private String mailingAddressLine1;
    private Integer mailingAddressLine1Number;
    private String mailingAddressLine1Name;
    private String mailingAddressLine2;
    private String mailingCity;
    private String mailingState;
    private String mailingZip;
    private String notes;
    /**
     * Nothing in this class changes the four flags, so a new object reads as not editing,
     * unmodified, not created locally and not saving until setters change them.
     */
    private boolean editing;
    private boolean modified;
    private boolean createdLocally;
    private boolean remoteSaving;

    /**
     * Every field except id keeps its default, e.g. ssId stays -1, and setLazyLoad(true) marks the
     * object through DbObject's flag.
     */
    public static P0FlattenedProfile newLazyInstance(Long id) {
        P0FlattenedProfile obj = new P0FlattenedProfile();
        obj.setId(id);
        obj.setLazyLoad(true);

        return obj;
    }

    /**
     * Judged on the id held at call time through ModelHelper, so the answer follows every setId
     * call, including the id given to newLazyInstance.
     */
    public boolean isPersistentId() {
        return ModelHelper.isPersistentId(id);
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which replaces the -1 default.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getSsId() {
        return ssId;
    }

    public void setSsId(Long ssId) {
        this.ssId = ssId;
    }

    public P0SysRoleDTO.Role getRole() {
        return role;
    }

    public void setRole(P0SysRoleDTO.Role role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMailingAddressLine1() {
        return mailingAddressLine1;
    }

    public void setMailingAddressLine1(String mailingAddressLine1) {
        this.mailingAddressLine1 = mailingAddressLine1;
    }

    public Integer getMailingAddressLine1Number() {
        return mailingAddressLine1Number;
    }

    public void setMailingAddressLine1Number(Integer mailingAddressLine1Number) {
        this.mailingAddressLine1Number = mailingAddressLine1Number;
    }

    public String getMailingAddressLine1Name() {
        return mailingAddressLine1Name;
    }

    public void setMailingAddressLine1Name(String mailingAddressLine1Name) {
        this.mailingAddressLine1Name = mailingAddressLine1Name;
    }

    public String getMailingAddressLine2() {
        return mailingAddressLine2;
    }

    public void setMailingAddressLine2(String mailingAddressLine2) {
        this.mailingAddressLine2 = mailingAddressLine2;
    }

    public String getMailingCity() {
        return mailingCity;
    }

    public void setMailingCity(String mailingCity) {
        this.mailingCity = mailingCity;
    }

    public String getMailingState() {
        return mailingState;
    }

    public void setMailingState(String mailingState) {
        this.mailingState = mailingState;
    }

    public String getMailingZip() {
        return mailingZip;
    }

    public void setMailingZip(String mailingZip) {
        this.mailingZip = mailingZip;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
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

    public boolean isRemoteSaving() {
        return remoteSaving;
    }

    public void setRemoteSaving(boolean remoteSaving) {
        this.remoteSaving = remoteSaving;
    }
}
