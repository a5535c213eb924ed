/*
 * Static helpers that read the app's own package data from the PackageManager.
 */
package com.beldaro.alc.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppUtil {

	public static Drawable getApplicationIcon(Context context) {
		return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
	}
	
	/**
	 * The manifest's versionName, e.g. "1.0".
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the running app's own package should not fail. The checked exception is
			// wrapped so that callers need no try block.
			throw new RuntimeException(e);
		}
	}
	
}
