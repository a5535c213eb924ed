/*
 * Exercises the startup commands directly rather than through the launcher. It covers the version
 * check with callbacks that record which one ran, the session listener's periodic access check on
 * return from the background, and the feature setup helper filling session data. AsyncTasks run
 * inline and the main looper is idled, so each command has delivered its callback before the
 * asserts. Network loss is simulated by removing the mobile and Wi-Fi network info.
 */
package com.beldaro.smalc.app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.smob.android.app.SessionData;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.stubs.ReplacementServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The version check's three outcomes, the feature setup and the work on return from the
 * background, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupCmdsTest {

	private Context ctx;
	/**
	 * Recorder shared by all callbacks. Each call appends its name and then its first parameter or
	 * null, so a single callback leaves exactly two entries.
	 */
	private final List<Object> calls = new ArrayList<Object>();

	@Before
	public void setUp() {
		ReplacementServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ctx = RuntimeEnvironment.getApplication();
	}

	@AfterClass
	public static void stopServer() {
		ReplacementServer.stop();
	}

	private void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}

	private <P> Cmd<P, Void> cb(final String name) {
		return new Cmd<P, Void>() {
			@Override
			public Void exec(P... params) {
				calls.add(name);
				// Varargs may arrive empty, as for the Void callbacks, so null is recorded in
				// place of a parameter.
				calls.add(params.length > 0 ? params[0] : null);
				return null;
			}
		};
	}

	private void chkVer(String version) {
		// Cleared first so that index 0 is always the callback of this check.
		calls.clear();
		new AppVerChkCmd(ctx, 10101L, version, this.<Void>cb("upToDate"),
				this.<AndrdAppVersionCheck0ResultDTO>cb("outOfDate"), this.<Void>cb("noNetwork")).execute();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void versionCheckCallsOneCallback() {
		chkVer("1.0");
		assertEquals("upToDate", calls.get(0));

		chkVer("0.9");
		assertEquals("outOfDate", calls.get(0));
		AndrdAppVersionCheck0ResultDTO obj = (AndrdAppVersionCheck0ResultDTO) calls.get(1);
		// The out-of-date result carries a market URL naming the app's package.
		assertTrue(obj.getAndrdMrktWebUrl().contains("com.beldaro.smob.android.prod.z10101"));

		// a server that cannot be reached goes on to the access check
		ReplacementServer.stop();
		try {
			chkVer("0.9");
			assertEquals("upToDate", calls.get(0));
		} finally {
			ReplacementServer.start();
		}

		noNetwork();
		chkVer("0.9");
		// Without a network the noNetwork callback runs; a size of 2 shows no other callback ran
		// after it.
		assertEquals("noNetwork", calls.get(0));
		assertEquals(2, calls.size());
	}

	@Test
	public void returnFromBackgroundChecksAccessOncePerInterval() {
		AppSessionActivity acty = Robolectric.buildActivity(AppSessionActivity.class).setup().get();
		ctx.getSharedPreferences("AppSessionStartedListener", Context.MODE_PRIVATE).edit()
				.putLong("DtInMillisAppSeshLastChecked", System.currentTimeMillis() - 31 * 60000L).commit();
		new AppSessionStartedListener().onSessionStarted(acty, true);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(acty).getNextStartedActivity();
		// The server refuses, so the listener starts the notice screen and finishes the activity.
		assertEquals(AppNotAccessibleNotifyActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(acty.isFinishing());

		AppSessionActivity acty2 = Robolectric.buildActivity(AppSessionActivity.class).setup().get();
		// The first check stored a fresh time, so a second return right after starts nothing.
		new AppSessionStartedListener().onSessionStarted(acty2, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(acty2).getNextStartedActivity());
	}

	@Test
	public void featureSetupFillsSessionData() throws Exception {
		SessionData sd = new SessionData();
		new StartupAppFtrSetupHelper(ctx, 10101L).load(sd);
		// With a network, load fills the session's feature list from the server, including the
		// separate payment feature.
		assertTrue(SAppFtr.contains(sd.getAppFeatureList(), SAppFtr.Type.MAKE_SEP_PAYMENT));

		noNetwork();
		List<SAppFtr> before = sd.getAppFeatureList();
		new StartupAppFtrSetupHelper(ctx, 10101L).load(sd);
		// Without a network, an already filled list is kept as the same instance.
		assertSame(before, sd.getAppFeatureList());
		try {
			// A session with no list cannot be set up offline, so load throws the setup exception.
			new StartupAppFtrSetupHelper(ctx, 10101L).load(new SessionData());
			fail();
		} catch (StartupAppFtrSetupHelper.StartupAppFtrSetupException e) {
		}
	}

}
