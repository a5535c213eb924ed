/*
 * Serializable option of a choice component, holding a label, a position, an option value for an
 * XFDF field and a reference to an F0ComponentDTO. The static lighten0 takes a whole list and
 * clears that reference on every option in it.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a checkbox, radio or drop-down component.
 */
@IMobileClientModel
public class F0ComponentOptionDTO implements Serializable {

    private static final long serialVersionUID = 8843010317599421455L;

    private Long id = -1L;

    private F0ComponentDTO component;

    /**
     * label starts empty, while position and xfdfFieldOptionValue start null.
     */
    private String label = "";

    /**
     * A boxed Integer that is null until set; comparing or unboxing a null position throws
     * NullPointerException.
     */
    private Integer position;

    private String xfdfFieldOptionValue;

    /**
     * Drops the link back to the component of each option. A null list is ignored.
     */
    public static void lighten0(List<F0ComponentOptionDTO> objs) {
        // A null list returns at once and null entries are skipped, so for [a, null, b] only a and
        // b lose their component; the list keeps its size and order.
        if (objs != null) {
            for (F0ComponentOptionDTO obj : objs) {
                if (obj != null) {
                    obj.setComponent(null);
                }
            }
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getXfdfFieldOptionValue() {
        return xfdfFieldOptionValue;
    }

    public void setXfdfFieldOptionValue(String xfdfFieldOptionValue) {
        this.xfdfFieldOptionValue = xfdfFieldOptionValue;
    }

}
