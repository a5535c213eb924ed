/*
 * Each constant keeps a fixed label string, set once by the private constructor and returned by
 * getLbl.
 */
package com.beldaro.smob.model.shared.appBldr;

/**
 * The body of a screen: TYPE_0 a list of the children, TYPE_10 a grid of them.
 */
public enum SbScrnBodyType {
    TYPE_0("List"),
    TYPE_10("Grid");

    private String lbl;

    private SbScrnBodyType(String lbl) {
        this.lbl = lbl;
    }

    public String getLbl() {
        return lbl;
    }
}
