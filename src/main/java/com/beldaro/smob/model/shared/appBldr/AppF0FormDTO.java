/*
 * Serializable link record holding an id and one F0FormDTO reference.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.Serializable;

/**
 * Links a view to a form.
 */
public class AppF0FormDTO implements Serializable {
    private static final long serialVersionUID = 3002327304543078738L;

    private Long id = -1L;
    /**
     * Starts null; setForm stores the given reference as is, so later changes to that form object
     * show through this link.
     */
    private F0FormDTO form;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public F0FormDTO getForm() {
        return form;
    }

    public void setForm(F0FormDTO form) {
        this.form = form;
    }
}
