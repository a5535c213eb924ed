/*
 * Serializable size settings for one text component, holding a reference to an F0ComponentDTO. The
 * static lighten0 cuts that reference on a single object, as the list-based lighten0 methods of
 * F0PageDTO and F0SectionDTO do for their own links. All four size fields are Integer objects that
 * may be null, meaning unset.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;

/**
 * The size settings of a text field or text area component.
 */
@IMobileClientModel
public class F0ComponentInputTextDTO implements Serializable {

    private static final long serialVersionUID = -6694542474826386862L;

    private Long id = -1L;

    /**
     * Reference to the component; lighten0 sets it to null so this object no longer reaches it.
     */
    private F0ComponentDTO component;

    /**
     * rows through maxLength are boxed Integers that start null; unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer rows;

    private Integer columns;

    private Integer minLength;

    private Integer maxLength;

    /**
     * Drops the link back to the component. A null object is ignored.
     */
    public static void lighten0(F0ComponentInputTextDTO obj) {
        // A null input returns without change; otherwise only component is cleared, and id and the
        // size fields keep their values.
        if (obj != null) {
            obj.setComponent(null);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public F0ComponentDTO getComponent() {
        return component;
    }

    public void setComponent(F0ComponentDTO component) {
        this.component = component;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public Integer getColumns() {
        return columns;
    }

    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

}
