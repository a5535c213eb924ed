/*
 * Serializable view configuration holding a type, an icon image, a label and a linked screen. Like
 * SbScrnDTO, it exposes the type also as an integer id through getTypeInt and setTypeInt.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbViewCfgDTO implements Serializable {
    private static final long serialVersionUID = 419313649785998622L;

    private Long id = -1L;
    private SbViewCfgType type;
    private ImageDTO icon0;
    /**
     * Starts as an empty string rather than null, so reading the label before it is set gives no
     * null.
     */
    private String lbl = "";
    /**
     * SbScrnDTO in turn holds a viewCfg, so objects of these two types can refer to each other.
     */
    private SbScrnDTO scrn;

    public boolean isHasPersistentId() {
        return ModelHelper.isPersistentId(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbScrnDTO getScrn() {
        return scrn;
    }

    public void setScrn(SbScrnDTO scrn) {
        this.scrn = scrn;
    }

    public String getLbl() {
        return lbl;
    }

    public void setLbl(String lbl) {
        this.lbl = lbl;
    }

    public SbViewCfgType getType() {
        return type;
    }

    public void setType(SbViewCfgType type) {
        this.type = type;
    }

    /**
     * Returns -1 when no type is set, otherwise the type's id.
     */
    public int getTypeInt() {
        return type == null ? -1 : type.getId();
    }

    /**
     * Any exception from SbViewCfgType.getById, such as one for an unknown id, clears the type to
     * null instead of propagating.
     */
    public void setTypeInt(int type) {
        try {
            this.type = SbViewCfgType.getById(type);
        } catch(Exception e) {
            this.type = null;
        }
    }

    public ImageDTO getIcon0() {
        return icon0;
    }

    public void setIcon0(ImageDTO icon0) {
        this.icon0 = icon0;
    }
}
