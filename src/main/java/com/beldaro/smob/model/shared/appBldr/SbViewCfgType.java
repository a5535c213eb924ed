/*
 * Numeric ids 0, 1 and 2 map to the three constants, and getById reverses that mapping by scanning
 * values().
 */
package com.beldaro.smob.model.shared.appBldr;

/**
 * How a view is shown: TYPE_0 is a screen, TYPE_1 a list item (32 px icon), TYPE_2 a grid item
 * (64 px icon).
 */
public enum SbViewCfgType {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2);

    private int id;

    private SbViewCfgType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Throws IllegalArgumentException for an unknown id.
     */
    public static SbViewCfgType getById(int id) {
        // The scan returns the first constant with a matching id, so getById(2) gives TYPE_2 while
        // getById(3) matches nothing and throws IllegalArgumentException.
        for (SbViewCfgType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown SbViewCfgType id: " + id);
    }
}
