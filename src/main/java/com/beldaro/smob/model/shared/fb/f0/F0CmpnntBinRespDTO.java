/*
 * Serializable holder of one id, exposed through the IId<Long> getter and setter that it
 * overrides.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.IId;

import java.io.Serializable;

/**
 * The binary answer (a sketch or signature image) of one component response.
 */
public class F0CmpnntBinRespDTO implements Serializable, IId<Long> {

    private static final long serialVersionUID = 1873553120657725011L;

    /**
     * Starts at -1, the value ModelHelper.isPersistentId treats as not persisted.
     */
    private Long id = -1L;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

}
