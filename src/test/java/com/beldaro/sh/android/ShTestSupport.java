/*
 * Gives the canvassing tests the sign-in and looper-pumping steps the CDA tests write inline.
 * signIn must run before any screen that needs a session; idleUntil is for results that background
 * work posts to the main looper.
 */
package com.beldaro.sh.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.stubs.ReplacementServer;

import java.util.function.BooleanSupplier;

/** Test setup shared by the canvassing tests: the server, the sign-in, waiting on the UI thread. */
public class ShTestSupport {

	/** Signs in as the known user through the client-data sign-in, as a caller's login screen does. */
	public static void signIn(Context context) throws Exception {
		ReplacementServer.start();
		// The cookie store is static, so clearing it drops any session from an earlier test before
		// this login.
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials credentials = new CdaCredentials("agent", "agent123", null);
		new CdaRsDefaultProxy(context, credentials, "http", "localhost", ReplacementServer.PORT).login(credentials);
	}

	/** Runs the main looper until the condition holds (background tasks post their results to it). */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 25 ms, about 5 seconds; unlike a failing wait it returns quietly
		// on timeout, leaving the caller's next assertion to report it.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			// Sleeping before idle gives background work time to post its result.
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
