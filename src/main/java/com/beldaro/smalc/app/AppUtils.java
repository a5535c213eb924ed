/*
 * Static helpers for the push-notification feature: one checks that the app offers it, and the
 * other turns it off both in the saved settings and with GCM.
 */
package com.beldaro.smalc.app;

import android.content.Context;

import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.SAppFtr;
import com.google.android.gcm.GCMRegistrar;

import java.util.List;

public class AppUtils {

	/**
	 * Push notifications ( PN0 ) apply only when the app's feature list, loaded into the session
	 * data at startup, holds the PN0 feature.
	 *
	 * @throws UnsupportedOperationException when PN0 is not applicable
	 */
	public static void checkPn0(Context context) {
		List<SAppFtr> ftrs = AbsAppHelper.getSessionData().getAppFeatureList();
		// A null feature list counts the same as a list without PN0, so session data that was
		// never loaded also throws.
		if (ftrs == null || !SAppFtr.contains(ftrs, SAppFtr.Type.PN0)) {
			throw new UnsupportedOperationException("The app has no push notifications.");
		}
	}

	/**
	 * Turns push notifications off: the setting is saved as off and the device is unregistered
	 * from GCM.
	 */
	public static void disablePn0(Context context) {
		AppFtrPrefWrapper appFtrPrefWrapper = new AppFtrPrefWrapper(context);
		appFtrPrefWrapper.startEdit();
		appFtrPrefWrapper.setEnablePushNotification(false);
		appFtrPrefWrapper.commit();
		// Runs only after the setting is committed, so the off state is already saved if
		// unregistering throws.
		GCMRegistrar.unregister(context);
	}

}
