/*
 * Runs the launcher screen against the local replacement server, whose licence check refuses
 * access, and checks where each start ends: the not-accessible notice, an update offer, the
 * offline-setup message or an internal error. AsyncTask work runs inline and the main looper is
 * idled after setup, so the whole startup chain has finished before the asserts. The server is
 * started once for the class, and the test that stops it starts it again.
 */
package com.beldaro.smalc.app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.android.app.Main_60;
import com.beldaro.smob.android.app.StartupActivity;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.stubs.ReplacementServer;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The launcher's start against the replacement server, whose licence check refuses. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

	@BeforeClass
	public static void startServer() {
		ReplacementServer.start();
	}

	@AfterClass
	public static void stopServer() {
		ReplacementServer.stop();
	}

	@Before
	public void setUp() {
		// AsyncTask work runs on the calling thread, so the startup tasks complete within setup()
		// and idle() instead of on a background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private StartupActivity start() {
		StartupActivity acty = Robolectric.buildActivity(StartupActivity.class).setup().get();
		// Idling runs whatever the tasks posted back to the main thread, such as starting the next
		// screen or showing a dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return acty;
	}

	private void assertRefused(StartupActivity acty) {
		// A refusal means the launcher started the notice screen and finished itself.
		Intent next = shadowOf(acty).getNextStartedActivity();
		assertEquals(AppNotAccessibleNotifyActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(acty.isFinishing());
		AppNotAccessibleNotifyActivity notify
				= Robolectric.buildActivity(AppNotAccessibleNotifyActivity.class, next).setup().get();
		assertEquals("Access denied because:",
				((TextView) notify.findViewById(R.id.tv_error_message_header)).getText().toString());
		// The notice's WebView message starts with the refusal reason and then gives the contact
		// lines held by the setup profile, joined with <br />.
		String mssg = shadowOf((WebView) notify.findViewById(R.id.wv_error_message)).getLastLoadData().data;
		assertTrue(mssg, mssg.startsWith("The licence for this app is not active.<br />"));
		assertTrue(mssg, mssg.contains("Riverside Insurance Agency<br />info@example.com<br />217-555-0100"));
	}

	@Test
	public void upToDateAppIsRefusedAccess() {
		// The installed version is not behind, so no update dialog appears and the start goes
		// straight on to the access check.
		assertRefused(start());
	}

	@Test
	public void olderAppOffersUpdateAndSkipGoesOn() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
		StartupActivity acty = start();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		// The negative button skips the update, and the start continues to the same refusal.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertRefused(acty);
	}

	@Test
	public void offlineStartNeedsAnEarlierSetup() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both network types are removed so the app sees no connection at all.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// A null feature list means no earlier setup, so the offline start stops with the setup
		// message.
		AbsAppHelper.getSessionData().setAppFeatureList(null);
		start();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("The application requires network connection to complete initial setup."));

		// An empty but non-null list counts as an earlier setup, so the start goes on to Main_60
		// without the server.
		AbsAppHelper.getSessionData().setAppFeatureList(new ArrayList<SAppFtr>());
		try {
			StartupActivity acty = start();
			assertEquals(Main_60.class.getName(),
					shadowOf(acty).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// The session data is reached statically and shared, so it is reset to null to keep
			// this test's list from reaching later tests.
			AbsAppHelper.getSessionData().setAppFeatureList(null);
		}
	}

	@Test
	public void serverDownShowsInternalError() {
		ReplacementServer.stop();
		try {
			StartupActivity acty = start();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// When the server cannot be reached, the start ends with an internal error dialog; its
			// neutral button closes the launcher.
			assertEquals("An internal error occurred", shadowOf(d).getMessage().toString());
			d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(acty.isFinishing());
		} finally {
			// Restarted in finally so later tests, and the class teardown that stops it, find the
			// server running.
			ReplacementServer.start();
		}
	}

}
