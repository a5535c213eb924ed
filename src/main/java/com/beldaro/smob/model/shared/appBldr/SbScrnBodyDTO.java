/*
 * Serializable screen body that pairs an SbScrnBodyType with a reference to an SbScrnDTO.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

public class SbScrnBodyDTO implements Serializable {
    private static final long serialVersionUID = -5176426309867718123L;

    private Long id = -1L;
    /**
     * Null until set; the only values SbScrnBodyType declares are TYPE_0 and TYPE_10.
     */
    private SbScrnBodyType type;
    /**
     * Reference to an SbScrnDTO, null until setScrn stores one.
     */
    private SbScrnDTO scrn;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbScrnBodyType getType() {
        return type;
    }

    public void setType(SbScrnBodyType type) {
        this.type = type;
    }

    public SbScrnDTO getScrn() {
        return scrn;
    }

    public void setScrn(SbScrnDTO scrn) {
        this.scrn = scrn;
    }
}
