/*
 * Two header kinds; declaration order gives TYPE_0 ordinal 0 and TYPE_10 ordinal 1, not 10.
 */
package com.beldaro.smob.model.shared.appBldr;

/**
 * The header of a screen: TYPE_0 the title bar, TYPE_10 the img0 image.
 */
public enum SbScrnHdrType {
    TYPE_0,
    TYPE_10;
}
