/*
 * Session tracking rests on two static fields shared by every subclass in the process. Subclasses
 * that override onStart or onStop must call super, or the count drifts. Statics reset when the
 * process dies, so a fresh process reports its first session with comingFromBg false again.
 */
package com.beldaro.alc.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Base screen that notices when the app comes to the foreground: when the first of its screens
 * starts while none is started, the app's session-started listener is told, with comingFromBg
 * false on the app's first session and true afterwards. The listener class is named by the
 * application's meta-data META_SESSION_STARTED_LISTENER; without it nobody is told.
 * Dialog 10 is the loading dialog.
 */
public class AppSessionActivity extends Activity {

	public interface IAppSessionStartedListener {
		void onSessionStarted(AppSessionActivity acty, Boolean comingFromBg);
	}
	
	public static final String META_SESSION_STARTED_LISTENER = "com.beldaro.alc.app.IAppSessionStartedListener";
	
	/**
	 * Screens of this kind between onStart and onStop. The next screen starts before the previous
	 * one stops, so the count only drops to 0 when the app leaves the foreground.
	 */
	private static int startedCount = 0;
	
	private static boolean sessionStarted = false;

	@Override
	protected void onStart() {
		super.onStart();
		// The post-increment compares the old value, so only the step from 0 to 1 counts as a
		// session start. Example: A starts (0 to 1, fires), B starts (1 to 2), A stops (2 to 1),
		// and no new session fires.
		if (startedCount++ == 0) {
			boolean comingFromBg = sessionStarted;
			sessionStarted = true;
			IAppSessionStartedListener listener = newAppSessionStartedListener();
			if (listener != null) {
				listener.onSessionStarted(this, comingFromBg);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		startedCount--;
	}
	
	/**
	 * Runs on every session start: reads the meta-data, loads the named class and calls its public
	 * no-argument constructor. Any failure, for example a class that does not implement the
	 * interface, is rethrown unchecked out of onStart.
	 */
	protected IAppSessionStartedListener newAppSessionStartedListener() {
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String className = info.metaData == null ? null : info.metaData.getString(META_SESSION_STARTED_LISTENER);
			return className == null ? null : (IAppSessionStartedListener) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == BasicDialogHandler.DLG_LOADING) {
			return BasicDialogHandler.newLoadingDialog(this);
		}
		return super.onCreateDialog(id);
	}
	
}
