/*
 * Serializable screen header holding a header type, an optional image and a reference to an
 * SbScrnDTO, all exposed through plain accessors; it also implements SbScrnHdrConsts, bringing
 * those names into scope.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;

import java.io.Serializable;

public class SbScrnHdrDTO implements Serializable, SbScrnHdrConsts {
    private static final long serialVersionUID = 3390561372036540312L;

    /**
     * An id of -1 marks a header not yet persisted.
     */
    private Long id = -1L;
    /**
     * Null until set; the chosen type decides whether img0 is used at all.
     */
    private SbScrnHdrType type;
    /**
     * The header image, used by TYPE_10.
     */
    private ImageDTO img0;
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

    public SbScrnHdrType getType() {
        return type;
    }

    public void setType(SbScrnHdrType type) {
        this.type = type;
    }

    public ImageDTO getImg0() {
        return img0;
    }

    public void setImg0(ImageDTO img0) {
        this.img0 = img0;
    }

    public SbScrnDTO getScrn() {
        return scrn;
    }

    public void setScrn(SbScrnDTO scrn) {
        this.scrn = scrn;
    }
}
