/*
 * Each constant carries a numeric id, and getById maps an id back to its constant by a linear scan
 * of values().
 */
package com.beldaro.smob.model.shared.appBldr;

/**
 * The layout of a screen: TYPE_0 smalc_sb_scrn_layout_0, TYPE_10 smalc_sb_scrn_layout_10.
 */
public enum SbScrnType {
    TYPE_0(0),
    TYPE_10(10);

    private int id;

    private SbScrnType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Throws IllegalArgumentException for an unknown id.
     */
    public static SbScrnType getById(int id) {
        // The id is separate from the ordinal: getById(10) returns TYPE_10, whose ordinal is 1,
        // and getById(5) finds no match and throws.
        for (SbScrnType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown SbScrnType id: " + id);
    }
}
