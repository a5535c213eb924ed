/*
 * Typed accessors over a SharedPrefWrapper bound to a preferences file named after this class. As
 * AppUtils shows, writes go through putBoolean between startEdit and commit.
 */
package com.beldaro.smalc.app;

import android.content.Context;

import com.beldaro.alc.content.SharedPrefWrapper;

/**
 * The user's settings of the app's features, kept in their own preferences file. isNew() stays
 * true until a setting has been committed once.
 */
public class AppFtrPrefWrapper extends SharedPrefWrapper {

	private static final String PREF_FILE_NAME = AppFtrPrefWrapper.class.getSimpleName();

	private static final String KEY_ENABLE_PUSH_NOTIFICATION = "EnablePushNotification";

	public AppFtrPrefWrapper(Context context) {
		super(PREF_FILE_NAME, context);
	}

	public boolean isEnablePushNotification() {
		// False when the key was never written, so push notifications start off.
		return getBoolean(KEY_ENABLE_PUSH_NOTIFICATION, false);
	}

	public void setEnablePushNotification(boolean enable) {
		putBoolean(KEY_ENABLE_PUSH_NOTIFICATION, enable);
	}

}
