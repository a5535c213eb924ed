/*
 * Serializable holder of one id that starts at -1, the value ModelHelper.isPersistentId treats as
 * not persisted.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

/**
 * Maps a form to a blank form of the client-data server.
 */
public class F0FormCdaBFMapDTO implements Serializable {

    private static final long serialVersionUID = -3046658929001374893L;

    private Long id = -1L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
