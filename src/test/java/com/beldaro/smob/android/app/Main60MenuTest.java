/*
 * Drives Main_60 under Robolectric after the steps the startup screen runs once access is granted:
 * filling the local database and loading the feature list for app 10101 into the session data.
 * AsyncTasks run inline, and the main looper is idled to deliver posted work. The tests cover the
 * sign-in started for a result, the one-time push prompt, the home tiles and the options menu,
 * whose items follow the login state and the PN0 feature. They also cover the notification list
 * and viewer and the access check after a return from the background. tearDown clears the static
 * session features and login result so that they do not leak into the next test.
 */
package com.beldaro.smob.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.storage.LoginResultFileHelper;
import com.beldaro.smalc.app.AbsMainActivity;
import com.beldaro.smalc.app.AppFtrPrefWrapper;
import com.beldaro.smalc.app.AppFtrSettingActivity;
import com.beldaro.smalc.app.Pn0NtfctnListActivity;
import com.beldaro.smalc.app.ViewPushNotifActivity;
import com.beldaro.smalc.app.startup.AppNotAccessibleNotifyActivity;
import com.beldaro.smalc.app.startup.StartupAppFtrSetupHelper;
import com.beldaro.smalc.bl.helper.UpdateLocalDatabaseTask;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl60.app.Tmpl60CdaLoginActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60F0FormRespDraftListActivity;
import com.beldaro.smob.android.tmpl60.cda.app.lcl.LclDataNavActy;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.stubs.ReplacementServer;
import com.google.android.gcm.GCMRegistrar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

/** Main_60 behind the licence check: sign-in, push prompt, home tiles and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class Main60MenuTest {

	private Context ctx;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		// With the executor replaced by Runnable::run, execute() completes a task before it
		// returns, so results are there without polling.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Clears cookies left by other tests, so Main_60 starts signed out unless a stored login
		// exists.
		AbsCdaRsProxy.cookieStore.clear();
		ctx = RuntimeEnvironment.getApplication();
		// what AbsStartupActivity.onAccessible does
		new UpdateLocalDatabaseTask(ctx).execute();
		// Loads the features into the session data that the menu and the tiles read.
		new StartupAppFtrSetupHelper(ctx, 10101L).load(AbsAppHelper.getSessionData());
	}

	@After
	public void tearDown() {
		// Both values are static singletons shared by every test in the run.
		AbsAppHelper.getSessionData().setAppFeatureList(null);
		CdaAppData.instance.setLoginResult(null);
	}

	private Main_60 start() {
		Main_60 acty = Robolectric.buildActivity(Main_60.class).setup().get();
		// Runs work posted during creation, such as starting the login screen and showing the push
		// prompt.
		shadowOf(Looper.getMainLooper()).idle();
		return acty;
	}

	private void signIn(Main_60 acty) {
		// With no login stored, Main_60 starts the login screen for a result; the same intent is
		// used to build the login activity.
		Intent loginIntent = shadowOf(acty).getNextStartedActivityForResult().intent;
		Tmpl60CdaLoginActivity login = Robolectric.buildActivity(Tmpl60CdaLoginActivity.class, loginIntent).setup().get();
		((EditText) login.findViewById(R.id.fld_username)).setText("agent");
		((EditText) login.findViewById(R.id.fld_password)).setText("agent123");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Feeding RESULT_OK back is what keeps Main_60 running; any other result would finish it.
		shadowOf(acty).receiveResult(loginIntent, Activity.RESULT_OK, null);
		assertFalse(acty.isFinishing());
	}

	private String nextStarted(Activity acty) {
		return shadowOf(acty).getNextStartedActivity().getComponent().getClassName();
	}

	private Menu menu(Activity acty) {
		// Creates and then prepares the options menu, as the framework does, so visibility set in
		// onPrepareOptionsMenu is applied.
		RoboMenu menu = new RoboMenu(acty);
		acty.onCreateOptionsMenu(menu);
		acty.onPrepareOptionsMenu(menu);
		return menu;
	}

	private void tap(Activity acty, Menu menu, int id) {
		// findItem returns null for an id the menu does not hold, and that null is passed on to
		// onOptionsItemSelected.
		acty.onOptionsItemSelected(menu.findItem(id));
	}

	@Test
	public void withoutLoginTheLoginScreenOpensAndCancelClosesTheApp() {
		Main_60 acty = start();
		Intent login = shadowOf(acty).getNextStartedActivityForResult().intent;
		assertEquals(Tmpl60CdaLoginActivity.class.getName(), login.getComponent().getClassName());
		// Cancelling the login finishes Main_60, which closes the app.
		shadowOf(acty).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(acty.isFinishing());
	}

	@Test
	public void afterSignInTheTilesShowAndYesToThePushPromptRegisters() {
		Main_60 acty = start();
		// The prompt is taken before sign-in, while it is the latest alert dialog, because the
		// sign-in steps may show others.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		signIn(acty);
		ArrayList<View> tiles = new ArrayList<View>();
		// Tiles are found by content description; each tile is a LinearLayout with the icon at
		// child 0 and the label at child 1.
		acty.getWindow().getDecorView().findViewsWithText(tiles, "About", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		ImageView icon = (ImageView) ((LinearLayout) tiles.get(0)).getChildAt(0);
		// The icon must come from a drawable whose resource name starts with the seven characters
		// img_id_.
		assertEquals("img_id_", ctx.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()).substring(0, 7));
		assertEquals("About", ((TextView) ((LinearLayout) tiles.get(0)).getChildAt(1)).getText().toString());

		assertEquals("Would you like to receive push notifications from this app?", shadowOf(prompt).getMessage().toString());
		// Yes stores the preference and registers through GCMRegistrar, and then a confirmation
		// dialog shows.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new AppFtrPrefWrapper(ctx).isEnablePushNotification());
		assertTrue(GCMRegistrar.isRegistered(ctx));
		assertEquals(AbsMainActivity.MSG_ENABLE_PUSH_NOTIF_OK, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// asked once only
		start();
		// Across every dialog shown in both starts, exactly one carries the prompt text.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
				&& String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("Would you like")).count());
	}

	@Test
	public void logInAndLogOutFollowTheLoginState() {
		Main_60 acty = start();
		// While signed out, the first menu item reads Log In.
		assertEquals("Log In", menu(acty).getItem(0).getTitle());
		signIn(acty);
		// the stored login is read back after a restart
		CdaAppData.instance.setLoginResult(null);
		acty = start();
		assertNull(shadowOf(acty).getNextStartedActivityForResult());
		Menu menu = menu(acty);
		assertEquals("Log Out", menu.getItem(0).getTitle());
		// item1 is the Log In/Log Out entry; logging out deletes the stored login and opens the
		// login screen.
		tap(acty, menu, R.id.item1);
		assertNull(new LoginResultFileHelper(ctx).readLoginResult());
		assertEquals(Tmpl60CdaLoginActivity.class.getName(), nextStarted(acty));
	}

	@Test
	public void settingsShowOnlyWithPn0AndTheToggleRegistersAndUnregisters() {
		Main_60 acty = start();
		Menu menu = menu(acty);
		// item2 opens the settings screen and is visible because the feature list contains PN0.
		assertTrue(menu.findItem(R.id.item2).isVisible());
		tap(acty, menu, R.id.item2);
		Intent next = shadowOf(acty).getNextStartedActivity();
		assertEquals(AppFtrSettingActivity.class.getName(), next.getComponent().getClassName());
		AppFtrSettingActivity settings = Robolectric.buildActivity(AppFtrSettingActivity.class, next).setup().get();
		// Child 1 of the settings list is the push toggle; two clicks register and then
		// unregister, leaving the preference off.
		ToggleButton toggle = (ToggleButton) ((LinearLayout) settings.findViewById(R.id.view_list)).getChildAt(1);
		toggle.performClick();
		assertTrue(GCMRegistrar.isRegistered(ctx));
		toggle.performClick();
		assertFalse(GCMRegistrar.isRegistered(ctx));
		assertFalse(new AppFtrPrefWrapper(ctx).isEnablePushNotification());

		// Works on a copy so that removing PN0 changes the session only through setAppFeatureList.
		List<SAppFtr> noPn0 = new ArrayList<SAppFtr>(AbsAppHelper.getSessionData().getAppFeatureList());
		noPn0.removeIf(f -> f.getType() == SAppFtr.Type.PN0);
		AbsAppHelper.getSessionData().setAppFeatureList(noPn0);
		menu = menu(acty);
		// Without PN0 the settings entry is hidden, and the item with id 76620001, the one that
		// opens the notification list, is left out of the menu entirely.
		assertFalse(menu.findItem(R.id.item2).isVisible());
		assertNull(menu.findItem(76620001));
	}

	@Test
	public void draftsAndOfflineAccessOpenTheirScreens() {
		Main_60 acty = start();
		signIn(acty);
		Menu menu = menu(acty);
		tap(acty, menu, R.id.item3);
		Intent next = shadowOf(acty).getNextStartedActivity();
		assertEquals(Tmpl60F0FormRespDraftListActivity.class.getName(), next.getComponent().getClassName());
		// Building each screen checks that it opens from the started intent without throwing.
		Robolectric.buildActivity(Tmpl60F0FormRespDraftListActivity.class, next).setup();
		tap(acty, menu, R.id.item6);
		next = shadowOf(acty).getNextStartedActivity();
		assertEquals(LclDataNavActy.class.getName(), next.getComponent().getClassName());
		Robolectric.buildActivity(LclDataNavActy.class, next).setup();
	}

	@Test
	public void notificationsListThePagesAndATapShowsOne() {
		Main_60 acty = start();
		tap(acty, menu(acty), 76620001);
		Intent next = shadowOf(acty).getNextStartedActivity();
		Pn0NtfctnListActivity list = Robolectric.buildActivity(Pn0NtfctnListActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// All five notifications fit on one page, so Next is disabled.
		assertEquals("1 - 5 of 5", ((TextView) list.findViewById(R.id.txt_display)).getText().toString());
		assertFalse(list.findViewById(R.id.btn_next).isEnabled());
		LinearLayout rows = (LinearLayout) list.findViewById(R.id.view_list);
		assertEquals(5, rows.getChildCount());
		// The first row's title, which the viewer must then show as its own title.
		String title = ((TextView) rows.getChildAt(0).findViewById(R.id.txt0)).getText().toString();
		rows.getChildAt(0).performClick();
		next = shadowOf(list).getNextStartedActivity();
		ViewPushNotifActivity view = Robolectric.buildActivity(ViewPushNotifActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(title, view.getTitle().toString());

		// A missing id shows the no-longer-available message, and its neutral button finishes the
		// viewer.
		view = Robolectric.buildActivity(ViewPushNotifActivity.class, new Intent().putExtra("arg0", 9999L)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog gone = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This notification is no longer available.", shadowOf(gone).getMessage().toString());
		gone.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.isFinishing());
	}

	@Test
	public void notificationsWithTheServerDownShowNoneAndNoLoadingDialog() {
		// With the server stopped the list loads nothing and no dialog is registered under id 10;
		// finally restarts the server for the tests that follow.
		ReplacementServer.stop();
		try {
			Pn0NtfctnListActivity list = Robolectric.buildActivity(Pn0NtfctnListActivity.class).setup().get();
			assertEquals(0, ((LinearLayout) list.findViewById(R.id.view_list)).getChildCount());
			assertNull(shadowOf(list).getDialogById(10));
		} finally {
			ReplacementServer.start();
		}
	}

	@Test
	@Config(instrumentedPackages = "com.beldaro.smalc.app.startup.AppSessionStartedListener")
	public void backFromTheBackgroundAfterTheIntervalChecksAccess() throws Exception {
		ActivityController<Main_60> ctrl = Robolectric.buildActivity(Main_60.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		signIn(ctrl.get());
		// Drops the intents started so far, so the checks below see only what a resume starts.
		shadowOf(ctrl.get()).clearNextStartedActivities();
		ctrl.pause().stop();
		// A 29-minute absence is still inside the interval, so the resume starts nothing.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
		ctrl.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(ctrl.get()).getNextStartedActivity());
		ctrl.pause().stop();
		// Two more minutes away pass the interval; on resume the access check runs, the server
		// refuses it, and the not-accessible screen opens.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		ctrl.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppNotAccessibleNotifyActivity.class.getName(), nextStarted(ctrl.get()));
	}
}
