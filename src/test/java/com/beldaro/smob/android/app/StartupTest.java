/*
 * Checks the first screen with the installed version forced to "0.9": the powered-by image comes
 * from the expected drawable, and pressing the neutral button of the dialog that follows starts a
 * view of the store's web page and finishes the activity. Only a browser entry resolves that
 * page's URL, and unresolvable intents are made to throw, so the started intent must be that exact
 * web URL.
 */
package com.beldaro.smob.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.beldaro.smob.android.R;
import com.beldaro.stubs.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The launcher's splash, and Update on a newer version (the rest: StartupActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void splashThenUpdateOpensTheMarketsWebPageWithoutAMarketApp() {
		ReplacementServer.start();
		// Runs AsyncTask work on the calling thread, so it is done by the time the looper is
		// idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Application app = RuntimeEnvironment.getApplication();
		// Changes the version name in the shadow package manager's own package info, which is what
		// the app reads back.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		String url = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		// With activity checking on, startActivity throws ActivityNotFoundException for any intent
		// nothing resolves, so an intent other than the registered web view would fail the test.
		shadowOf(app).checkActivities(true);

		StartupActivity acty = Robolectric.buildActivity(StartupActivity.class).setup().get();
		ImageView poweredBy = (ImageView) acty.findViewById(R.id.smalc_iv_powered_by_icon_id);
		assertEquals(R.drawable.smalc_powered_by_logo2, shadowOf(poweredBy.getDrawable()).getCreatedFromResId());
		// Runs the work posted during setup so that the dialog exists before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// getButton gives null when the dialog has no neutral button, and the click then throws
		// and fails the test.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(url, shadowOf(acty).getNextStartedActivity().getDataString());
		assertTrue(acty.isFinishing());
		ReplacementServer.stop();
	}
}
