// Stands in for Google Cloud Messaging's client (gcm.jar's GCMRegistrar), which is not served.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * There is no GCM service to ask: register keeps a locally made registration id in the app's
 * shared preferences, unregister removes it, and isRegistered tells whether one is kept.
 */
public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		if (!isRegistered(context)) {
			// The id is stored at once, with no callback, unlike GCM, where the id arrives later
			// through the app's GCMBaseIntentService.
			prefs(context).edit().putString(KEY_REG_ID, String.join(",", senderIds) + ":" + UUID.randomUUID()).commit();
		}
	}

	public static void unregister(Context context) {
		prefs(context).edit().remove(KEY_REG_ID).commit();
	}

	public static boolean isRegistered(Context context) {
		return prefs(context).getString(KEY_REG_ID, "").length() > 0;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
