/*
 * Serializable screen model that combines a screen type, a view configuration, a header and a
 * body. getTypeInt and setTypeInt also let the type be read and written as its integer id.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbScrnDTO implements Serializable {
    private static final long serialVersionUID = -262282989033279372L;

    /**
     * Starts at -1 until a persistent id is set; ModelHelper.isPersistentId decides what counts as
     * persistent.
     */
    private Long id = -1L;
    private SbScrnType type;
    private SbViewCfgDTO viewCfg;
    private SbScrnHdrDTO hdr;
    private SbScrnBodyDTO body;

    public boolean isHasPersistentId() {
        return ModelHelper.isPersistentId(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbScrnType getType() {
        return type;
    }


    public void setType(SbScrnType type) {
        this.type = type;
    }

    /**
     * Maps a missing type to -1, otherwise to the type's own id.
     */
    public int getTypeInt() {
        return type == null ? -1 : type.getId();
    }

    /**
     * Any exception from SbScrnType.getById, such as one for an unknown id, leaves the type null
     * instead of propagating.
     */
    public void setTypeInt(int type) {
        try {
            this.type = SbScrnType.getById(type);
        } catch(Exception e) {
            this.type = null;
        }
    }


    public SbViewCfgDTO getViewCfg() {
        return viewCfg;
    }

    public void setViewCfg(SbViewCfgDTO viewCfg) {
        this.viewCfg = viewCfg;
    }

    public SbScrnHdrDTO getHdr() {
        return hdr;
    }

    public void setHdr(SbScrnHdrDTO hdr) {
        this.hdr = hdr;
    }

    public SbScrnBodyDTO getBody() {
        return body;
    }

    public void setBody(SbScrnBodyDTO body) {
        this.body = body;
    }
}
