/*
 * Serializable record of one filled-in form. It holds the form it answers, a creation time in
 * milliseconds, the list of component responses, and a trash flag with the time it was trashed.
 * Ids follow the IId contract and start at -1.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormRespDTO implements Serializable, IId<Long> {

    private static final long serialVersionUID = -6441510061472078697L;

    private Long id = -1L;

    private F0FormDTO form;

    // The date in millis for when the form is created.
    private long dateCreatedCalTimeInMillis;

    /**
     * Empty list by default; each element can point back here through its formResp field.
     */
    private List<F0CmpnntRespDTO> cmpnntResps = new ArrayList<F0CmpnntRespDTO>();

    /**
     * Nothing here ties the flag to the trash time: setting one leaves the other unchanged, and
     * the time stays -1 until set.
     */
    private boolean trash;

    private long dateTrashedCalTimeInMillis = -1L;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public List<F0CmpnntRespDTO> getCmpnntResps() {
        return cmpnntResps;
    }

    public void setCmpnntResps(List<F0CmpnntRespDTO> cmpnntResps) {
        this.cmpnntResps = cmpnntResps;
    }

    public F0FormDTO getForm() {
        return form;
    }

    public void setForm(F0FormDTO form) {
        this.form = form;
    }

    public long getDateCreatedCalTimeInMillis() {
        return dateCreatedCalTimeInMillis;
    }

    public void setDateCreatedCalTimeInMillis(long dateCreatedCalTimeInMillis) {
        this.dateCreatedCalTimeInMillis = dateCreatedCalTimeInMillis;
    }

    public boolean isTrash() {
        return trash;
    }

    public void setTrash(boolean trash) {
        this.trash = trash;
    }

    public long getDateTrashedCalTimeInMillis() {
        return dateTrashedCalTimeInMillis;
    }

    public void setDateTrashedCalTimeInMillis(long dateTrashedCalTimeInMillis) {
        this.dateTrashedCalTimeInMillis = dateTrashedCalTimeInMillis;
    }

}
