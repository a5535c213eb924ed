/*
 * Inflates with no parent, so the layout's root layout_ attributes are not applied until a parent
 * takes the view.
 */
package com.beldaro.smob.android.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** Inflates a screen's content view for the app's screens. */
public class CustomBackgroundHelper {

	public static View inflate(Context context, int layoutResId) {
		return LayoutInflater.from(context).inflate(layoutResId, null);
	}
}
