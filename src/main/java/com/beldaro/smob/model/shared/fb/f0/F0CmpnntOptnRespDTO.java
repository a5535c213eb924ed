/*
 * Serializable link between one component response and one chosen component option, with a Long id
 * exposed through IId.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.IId;

import java.io.Serializable;

public class F0CmpnntOptnRespDTO implements Serializable, IId<Long> {

    private static final long serialVersionUID = -7591686940979655476L;

    /**
     * Starts at -1 rather than null, so getId returns null only after setId(null).
     */
    private Long id = -1L;
    /**
     * Back-reference to the owning response, which keeps these objects in its optnResps list.
     */
    private F0CmpnntRespDTO cmpnntResp;
    private F0ComponentOptionDTO cmpnntOptn;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public F0CmpnntRespDTO getCmpnntResp() {
        return cmpnntResp;
    }

    public void setCmpnntResp(F0CmpnntRespDTO cmpnntResp) {
        this.cmpnntResp = cmpnntResp;
    }

    public F0ComponentOptionDTO getCmpnntOptn() {
        return cmpnntOptn;
    }

    public void setCmpnntOptn(F0ComponentOptionDTO cmpnntOptn) {
        this.cmpnntOptn = cmpnntOptn;
    }

}
