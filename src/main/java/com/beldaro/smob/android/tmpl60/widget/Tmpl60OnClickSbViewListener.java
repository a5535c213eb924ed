/*
 * Declares an empty class with no fields or methods.
 */
package com.beldaro.smob.android.tmpl60.widget;

public class Tmpl60OnClickSbViewListener {

}
