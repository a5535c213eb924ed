/*
 * Serializable view type that wraps one SbViewTypeName constant and also exposes it as a string.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * The type of an SbView, named by an SbViewTypeName.
 */
public class SbViewTypeDTO implements Serializable, SbViewTypeConstants {
    private static final long serialVersionUID = -2885914781570916290L;

    private Long id = -1L;
    private SbViewTypeName typeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbViewTypeName getTypeName() {
        return typeName;
    }

    public void setTypeName(SbViewTypeName typeName) {
        this.typeName = typeName;
    }

    /**
     * The constant name of typeName, e.g. "TMPL60_HOME"; null when no type name is set.
     */
    public String getTypeNameStr() {
        // Uses name() rather than toString(), so any toString override on SbViewTypeName does not
        // change the string returned.
        return typeName == null ? null : typeName.name();
    }
}
