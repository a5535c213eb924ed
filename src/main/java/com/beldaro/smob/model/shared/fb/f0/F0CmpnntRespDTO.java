/*
 * Serializable answer to one form component, tied to its form response and to the component
 * definition. Depending on the component, the answer sits as text in respVal, as option selections
 * in optnResps, or as binary data in binResp. An encrypted flag starts as false.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespDTO implements Serializable, IId<Long> {
	
	private static final long serialVersionUID = -2065459803996014811L;

    /**
     * Starts at -1 instead of null, like the other DTO ids in this package.
     */
    private Long id = -1L;

    /**
     * Parent form response; F0FormRespDTO holds these objects in its cmpnntResps list, so the two
     * sides refer to each other.
     */
    private F0FormRespDTO formResp;

    private F0ComponentDTO cmpnnt;

    // Specific to certain types of components
    private String respVal;

    // Specific to certain types of components
    private List<F0CmpnntOptnRespDTO> optnResps = new ArrayList<F0CmpnntOptnRespDTO>();

    /**
     * Binary part of the answer; it stays null unless set.
     */
    private F0CmpnntBinRespDTO binResp;
    
    private boolean encrypted = false;
    
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public F0ComponentDTO getCmpnnt() {
        return cmpnnt;
    }

    public void setCmpnnt(F0ComponentDTO cmpnnt) {
        this.cmpnnt = cmpnnt;
    }

    public F0FormRespDTO getFormResp() {
        return formResp;
    }

    public void setFormResp(F0FormRespDTO formResp) {
        this.formResp = formResp;
    }

    public String getRespVal() {
        return respVal;
    }

    public void setRespVal(String respVal) {
        this.respVal = respVal;
    }

    public List<F0CmpnntOptnRespDTO> getOptnResps() {
        return optnResps;
    }

    /**
     * Replaces the list reference itself, so passing null makes getOptnResps return null despite
     * the empty-list default.
     */
    public void setOptnResps(List<F0CmpnntOptnRespDTO> optnResps) {
        this.optnResps = optnResps;
    }

    public F0CmpnntBinRespDTO getBinResp() {
        return binResp;
    }

    public void setBinResp(F0CmpnntBinRespDTO binResp) {
        this.binResp = binResp;
    }

	/**
	 * @return the encrypted
	 */
	public boolean isEncrypted() {
		return encrypted;
	}

	/**
	 * @param encrypted the encrypted to set
	 */
	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}
	
}
