/*
 * Runs the canvassing screens through minimal subclasses like those an app writes, each filling
 * only the hooks its base class leaves open. The login subclass supplies the contact name and no
 * sign-up listener. The canvasser subclass names the login screen to open when there is no
 * session. The target subclass fills an ArrayAdapter from P0SQLiteOpenHelper's database, and the
 * sync subclass only records that syncData ran. login() fills the form, clicks, and waits until
 * the activity finishes or shows its own dialog. The tests cover login outcomes, the canvasser
 * list and pick, the redirect without a session, and the target and sync screens.
 */
package com.beldaro.sh.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.sh.android.ShTestSupport;
import com.beldaro.sh.android.app.vrtcl.political.p0.task.task0.AbsSelectCanvasserActivity;
import com.beldaro.sh.android.app.vrtcl.political.p0.task.task0.AbsSelectTargetActivity;
import com.beldaro.sh.android.app.vrtcl.political.p0.task.task0.AbsSyncWalkListActivity;
import com.beldaro.sh.android.bl.helper.vrtcl.political.p0.P0Helper;
import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileAddrDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0TestData;
import com.beldaro.sh.android.model.cmmn.ListItemS1;
import com.beldaro.sh.android.model.vrtcl.political.p0.TargetAddrCriteria;
import com.beldaro.stubs.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The canvassing screens, run through the subclasses a canvassing app writes. */
@RunWith(RobolectricTestRunner.class)
public class ShScreensTest {

	public static class CallerLoginActivity extends ShLoginActivity {
		@Override
		protected String newContactName() {
			// Shown on the sign-up button as Contact Support, as the first test checks.
			return "Support";
		}

		@Override
		protected View.OnClickListener newOnClickSignUpListener() {
			// No listener; the tests only read the button's label.
			return null;
		}
	}

	public static class CallerSelectCanvasserActivity extends AbsSelectCanvasserActivity {
		@Override
		protected Class<?> newLoginActivityClass() {
			return CallerLoginActivity.class;
		}
	}

	public static class CallerSelectTargetActivity extends AbsSelectTargetActivity {
		private ArrayAdapter<String> adapter;

		@Override
		protected AdapterView.OnItemClickListener newOnItemClickListener() {
			return null;
		}

		@Override
		protected ListAdapter newListAdapter() {
			// load() adds to this field, so the base class must ask for the adapter before it
			// calls load(); the target test shows that order holds.
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
			return adapter;
		}

		@Override
		protected void load() {
			// Reads the first 50 distinct target addresses under default criteria, keeping only
			// their first line.
			SQLiteDatabase db = new P0SQLiteOpenHelper(this).getReadableDatabase();
			for (CAddress a : P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, new TargetAddrCriteria(), 0, 50).getData()) {
				adapter.add(a.getAddressLine1());
			}
			db.close();
		}
	}

	public static class CallerSyncWalkListActivity extends AbsSyncWalkListActivity {
		/**
		 * Read by the test straight after setup.
		 */
		private boolean synced;

		@Override
		protected void syncData(Bundle savedInstanceState) {
			// Does no syncing; it only shows the base class calls this hook during setup.
			synced = true;
		}
	}

	private CallerLoginActivity login(String user, String password) throws InterruptedException {
		ReplacementServer.start();
		// Each login starts from no session, even when a test calls it several times.
		AbsCdaRsProxy.cookieStore.clear();
		CallerLoginActivity acty = Robolectric.buildActivity(CallerLoginActivity.class).setup().get();
		((EditText) acty.findViewById(R.id.fld_username)).setText(user);
		((EditText) acty.findViewById(R.id.fld_password)).setText(password);
		acty.findViewById(R.id.btn_login).performClick();
		// The sign-in runs off the UI thread: the click returns before it ends.
		assertFalse(acty.isFinishing());
		// The ownership check skips a dialog left by an earlier login() in the same test, since
		// getLatestAlertDialog keeps returning it.
		ShTestSupport.idleUntil(() -> acty.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getOwnerActivity() == acty);
		return acty;
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void loginSignsInAndReturnsOk() throws Exception {
		CallerLoginActivity acty = login("agent", "agent123");
		// The label combines the base text with newContactName().
		assertEquals("Contact Support", ((TextView) acty.findViewById(R.id.btn_sign_up)).getText().toString());
		assertTrue(acty.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(acty).getResultCode());
	}

	@Test
	public void loginShowsWrongPasswordLockedAccountAndNoNetwork() throws Exception {
		// A wrong password keeps the screen open and shows the login-failed message.
		assertFalse(login("agent", "wrong").isFinishing());
		assertEquals(BasicDialogHandler.MSG_LOGIN_FAILED, dialogMessage());
		login("locked", "locked123");
		assertEquals("Your TellaNor account needs attention.  Please visit TellaNor website or contact Customer Service.", dialogMessage());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both mobile and Wi-Fi network info makes the device look offline, so login
		// shows the no-connection message.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		login("agent", "agent123");
		assertEquals("You are not connected to internet.  Please connect and retry.", dialogMessage());
	}

	@Test
	public void selectCanvasserListsTheServersCanvassersAndStoresThePick() throws Exception {
		// The canvasser list loads only with a session.
		ShTestSupport.signIn(RuntimeEnvironment.getApplication());
		CallerSelectCanvasserActivity acty = Robolectric.buildActivity(CallerSelectCanvasserActivity.class).setup().get();
		ListView list = (ListView) acty.findViewById(R.id.list_item_view);
		// The adapter is set once the background load has finished.
		ShTestSupport.idleUntil(() -> list.getAdapter() != null);
		ListItemS1 first = (ListItemS1) list.getItemAtPosition(0);
		assertEquals("Joe Canvasser", first.getTitle());
		assertEquals("joe@canvass.example", first.getSubTitle());

		list.performItemClick(null, 0, 0);
		// Clicking a canvasser stores it, readable through P0Helper with its server id.
		assertEquals(Long.valueOf(11258), P0Helper.getCanvasserProfile(acty).getSsId());
	}

	@Test
	public void selectCanvasserWithoutSessionOpensTheLogin() throws Exception {
		ReplacementServer.start();
		AbsCdaRsProxy.cookieStore.clear();
		// Without a session the screen starts the class from newLoginActivityClass().
		CallerSelectCanvasserActivity acty = Robolectric.buildActivity(CallerSelectCanvasserActivity.class).setup().get();
		// peek leaves the Intent queued, so getNextStartedActivity below still returns it.
		ShTestSupport.idleUntil(() -> shadowOf(acty).peekNextStartedActivity() != null);
		assertEquals(CallerLoginActivity.class.getName(), shadowOf(acty).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void selectTargetAndSyncWalkListShowTheirScreens() {
		// P0TestData needs only a Context, so a plain Activity serves.
		P0TestData.addTarget(Robolectric.buildActivity(Activity.class).setup().get());
		CallerSelectTargetActivity target = Robolectric.buildActivity(CallerSelectTargetActivity.class).setup().get();
		// The adapter holds plain strings, so the item is the address line itself.
		assertEquals("100 EXAMPLE ST", ((ListView) target.findViewById(R.id.list_view)).getItemAtPosition(0));

		CallerSyncWalkListActivity sync = Robolectric.buildActivity(CallerSyncWalkListActivity.class).setup().get();
		assertTrue(sync.synced);
		// Gaining focus starts the loading animation.
		sync.onWindowFocusChanged(true);
		assertTrue(((AnimationDrawable) sync.findViewById(R.id.img_loading).getBackground()).isRunning());
		// onKeyDown returns false for back, so the activity reports the press as not handled by
		// it.
		assertFalse(sync.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
