/*
 * Opens each home tile of Main_60 and checks the intent it starts or the screen that intent leads
 * to. setUp repeats the startup steps, runs AsyncTasks inline and clears cookies. It then logs in
 * through Tmpl60RsDefaultProxy with the scheme, host and port from the app's resources, so Main_60
 * signs in silently with the stored login. Helpers find a view by its exact text, climb to the
 * nearest clickable ancestor, click it, idle the main looper and return the started intent. open()
 * then checks that intent's target class and builds the activity. The server is stopped once,
 * after all tests.
 */
package com.beldaro.smob.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.AppSehcF0FormLnkActivity;
import com.beldaro.smalc.app.AppWebFeedActivity;
import com.beldaro.smalc.app.ContactMeListActivity;
import com.beldaro.smalc.app.ViewAppContactProfileDescrActivity;
import com.beldaro.smalc.app.ViewAppContentPageActivity;
import com.beldaro.smalc.app.WebViewActivity;
import com.beldaro.smalc.app.cda.AutoSelectProfileToWorkWithActivity;
import com.beldaro.smalc.app.cda.SelectCertForEmailActivity;
import com.beldaro.smalc.app.cda.SelectFileForUseActivity;
import com.beldaro.smalc.app.cda.SelectIdCardForEmailActivity;
import com.beldaro.smalc.app.startup.StartupAppFtrSetupHelper;
import com.beldaro.smalc.app.fb.f0.ViewFormActivityTest;
import com.beldaro.smalc.bl.helper.UpdateLocalDatabaseTask;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.cda.bl.helper.AppHelper;
import com.beldaro.smalc.cda.net.Tmpl60RsDefaultProxy;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl60.app.Tmpl60CdaLoginActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60SbViewListActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60ViewFormActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

/** Each home tile of Main_60, after the silent sign-in with the stored login. */
@RunWith(RobolectricTestRunner.class)
public class Main60TilesTest {

	/**
	 * Application context used for the database, the system services and the resources.
	 */
	private Context ctx;
	/**
	 * The home screen every test starts from, rebuilt before each test.
	 */
	private Main_60 main;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ctx = RuntimeEnvironment.getApplication();
		new UpdateLocalDatabaseTask(ctx).execute();
		new StartupAppFtrSetupHelper(ctx, 10101L).load(AbsAppHelper.getSessionData());
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		// The login goes to the endpoint named in the app's own resources, so the stored session
		// belongs to that server.
		new Tmpl60RsDefaultProxy(ctx, creds, ctx.getString(R.string.cda_rs_scheme), ctx.getString(R.string.cda_rs_host),
				ctx.getResources().getInteger(R.integer.cda_rs_port)).login(creds);
		// Built after the login, so no login screen is started.
		main = Robolectric.buildActivity(Main_60.class).setup().get();
		idle();
	}

	@AfterClass
	public static void stopServer() {
		ReplacementServer.stop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search for a TextView whose whole text equals the label; it returns the first
	 * match in child order, or null.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** Clicks the row that shows the label; answers the intent that the click started. */
	private static Intent click(Activity acty, String label) {
		View v = find(acty.getWindow().getDecorView(), label);
		assertNotNull(label, v);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		v.performClick();
		idle();
		// Null when the click started nothing, for example when a dialog was shown instead.
		return shadowOf(acty).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Fails early when a tile opened a different screen from the one expected.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T acty = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return acty;
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String loadedData(Activity acty, int id) {
		// The data last passed to loadData, as recorded by the WebView shadow; callers decode it
		// with Uri.decode before searching it.
		return shadowOf((WebView) acty.findViewById(id)).getLastLoadData().data;
	}

	@Test
	public void screenTileOpensTheSubScreenAndAGoneScreenOffersARestart() {
		Intent intent = click(main, "More");
		// The screen tile passes screen id 2000 in arg0 and starts the sub-screen for a result
		// with request code 100.
		assertEquals(2000L, intent.getLongExtra("arg0", -1));
		assertEquals(100, shadowOf(main).getNextStartedActivityForResult().requestCode);
		Tmpl60SbViewListActivity sub = open(Tmpl60SbViewListActivity.class, intent);
		// A phone row inside the sub-screen dials the office number as a tel: URI.
		assertEquals("tel:217-555-0100", click(sub, "Call the Office").getDataString());

		// A sub-screen opened with the missing id 9999 sets a result code, and handing that back
		// to Main_60 shows the refresh message.
		Tmpl60SbViewListActivity gone = open(Tmpl60SbViewListActivity.class, new Intent(intent).putExtra("arg0", 9999L));
		shadowOf(main).receiveResult(intent, shadowOf(gone).getResultCode(), null);
		assertEquals("The requested screen no longer exist. Click OK to refresh this screen.", dialogMessage());
		// OK on that message restarts the app at StartupActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(StartupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheMainDescriptionAndContactMeStartsEachWay() {
		ViewAppContactProfileDescrActivity about = open(ViewAppContactProfileDescrActivity.class, click(main, "About"));
		String page = Uri.decode(loadedData(about, R.id.view_content));
		// About loads the main description page, which holds the profile name and the description
		// text.
		assertTrue(page, page.contains("Riverside Insurance Agency") && page.contains("since 1998"));

		ContactMeListActivity contact = open(ContactMeListActivity.class, click(main, "Contact Me"));
		// The map row builds a geo query from the address lines, city, state and zip joined with
		// spaces, URI-encoded.
		assertEquals("geo:0,0?q=" + Uri.encode("100 Main Street Suite 200 Springfield, IL 62701"),
				click(contact, "Map").getDataString());
		assertEquals("tel:217-555-0100", click(contact, "Dial Phone").getDataString());
		// Email starts a chooser, and the intent it wraps in EXTRA_INTENT carries the recipient.
		Intent email = click(contact, "Email").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("smsto:217-555-0100", click(contact, "Text").getDataString());
		assertEquals("https://www.example.com/", click(contact, "Website").getDataString());
	}

	@Test
	public void aboutShowsTheWholeDescriptionAndContactMeWithoutAnAddressHasNoMapRow() {
		SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
		// The new text contains #, % and ?, characters with meaning in URIs; after decoding, About
		// must still end with the whole text after two line breaks.
		db.execSQL("update profile_dscrptn set dscrptn = 'Open #1 in town, 100% local?'");
		// Deleting every address row is what removes the Map row below.
		db.delete(DatabaseHelper.Tables.PROFILE_ADDRESS, null, null);
		ViewAppContactProfileDescrActivity about = open(ViewAppContactProfileDescrActivity.class, click(main, "About"));
		assertTrue(Uri.decode(loadedData(about, R.id.view_content)).endsWith("<br /><br />Open #1 in town, 100% local?"));

		ContactMeListActivity contact = open(ContactMeListActivity.class, click(main, "Contact Me"));
		assertNull(find(contact.getWindow().getDecorView(), "Map"));
		assertEquals("tel:217-555-0100", click(contact, "Dial Phone").getDataString());
	}

	@Test
	public void deviceTilesStartTheirIntents() {
		// The last known network location at 39.8, -89.6 is what the geo URIs below must carry.
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(39.8);
		here.setLongitude(-89.6);
		shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		assertEquals("geo:39.8,-89.6?q=towing", click(main, "Find Tow Truck").getDataString());
		// Words in the search term are joined with + in the query.
		assertEquals("geo:39.8,-89.6?q=auto+repair+shop", click(main, "Find Repair Shops").getDataString());
		assertEquals("https://www.example.com/pay", click(main, "Make Payment").getDataString());
		assertEquals("https://www.example.com/claims", click(main, "Claims Centre").getDataString());
		Intent text = click(main, "Text Us");
		assertEquals("smsto:217-555-0101", text.getDataString());
		// The SMS tile fills in the message text through the sms_body extra.
		assertEquals("Please call me back about my policy.", text.getStringExtra("sms_body"));
		assertEquals("fb://profile/100000000010101/wall", click(main, "Facebook").getDataString());
		assertEquals("tel:217-555-0102", click(main, "Call Claims").getDataString());
		Intent email = click(main, "Email Us").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("claims@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// With activity checking on, starting an intent that nothing resolves fails; the Facebook
		// tile then starts nothing and shows the unsupported message instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals(null, click(main, "Facebook"));
		assertEquals("The action is not supported on the device.", dialogMessage());
	}

	@Test
	public void externalLinkOpensInTheInAppWebView() {
		WebViewActivity web = open(WebViewActivity.class, click(main, "Our Website"));
		WebView wv = (WebView) web.findViewById(R.id.webview);
		ShadowWebView swv = shadowOf(wv);
		assertEquals("https://www.example.com/", swv.getLastLoadedUrl());
		WebViewClient client = swv.getWebViewClient();
		// Starting the page shows a progress dialog, and finishing it dismisses that dialog.
		client.onPageStarted(wv, "https://www.example.com/", null);
		client.onPageFinished(wv, "https://www.example.com/");
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
		// With no history yet, the Back button is disabled.
		assertTrue(!web.findViewById(R.id.btn_hist_bck).isEnabled());
		// Two pushed entries give the view history; each of back, forward and refresh makes
		// exactly one call to goBack, goForward and reload.
		swv.pushEntryToHistory("https://www.example.com/a");
		swv.pushEntryToHistory("https://www.example.com/b");
		web.findViewById(R.id.btn_hist_bck).performClick();
		assertEquals(1, swv.getGoBackInvocations());
		web.findViewById(R.id.btn_hist_fwd).performClick();
		assertEquals(1, swv.getGoForwardInvocations());
		web.findViewById(R.id.btn_rfrsh).performClick();
		assertEquals(1, swv.getReloadInvocations());
		web.findViewById(R.id.btn_opn).performClick();
		// Open hands the URL to an outside viewer through ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
		// with no browser on the device, Open says so
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		web.findViewById(R.id.btn_opn).performClick();
		// With activity checking on, nothing resolves the View intent, so Open shows its error
		// message instead.
		assertEquals("Could not open URL.", dialogMessage());
		web.findViewById(R.id.btn_bck).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void contentPageAndWebFeedShowTheServersPageOrTheirError() {
		Intent intent = click(main, "Office Hours");
		ViewAppContentPageActivity page = open(ViewAppContentPageActivity.class, intent);
		assertEquals("Office Hours", page.getTitle().toString());
		assertTrue(Uri.decode(loadedData(page, R.id.webview)).contains("Monday to Friday"));
		// putExtra changes the tile's intent in place, so the same intent now asks for the missing
		// id 9999 and the internal-error message shows.
		open(ViewAppContentPageActivity.class, intent.putExtra("arg0", 9999L));
		assertEquals("An internal error occurred", dialogMessage());

		intent = click(main, "News");
		AppWebFeedActivity feed = open(AppWebFeedActivity.class, intent);
		assertEquals("News", feed.getTitle().toString());
		assertTrue(Uri.decode(loadedData(feed, R.id.webview)).contains("Agency news"));
		// The feed screen reacts the same way to the missing id.
		open(AppWebFeedActivity.class, intent.putExtra("arg0", 9999L));
		assertEquals("An internal error occurred", dialogMessage());
	}

	@Test
	public void formClientDataAndSurveyTilesOpenTheirScreens() {
		Intent form = click(main, "Quote Request");
		assertEquals(Tmpl60ViewFormActivity.class.getName(), form.getComponent().getClassName());
		// The form tile passes form id 3001 in the formId extra.
		assertEquals(3001L, form.getLongExtra("formId", -1));
		String[][] cda = { { "View Certificates", SelectCertForEmailActivity.class.getName() },
				{ "View ID Cards", SelectIdCardForEmailActivity.class.getName() },
				{ "View Shared Files", SelectFileForUseActivity.class.getName() } };
		for (String[] tile : cda) {
			Intent intent = click(main, tile[0]);
			// Each client-data tile goes through AutoSelectProfileToWorkWithActivity and names the
			// final screen class in arg0.
			assertEquals(AutoSelectProfileToWorkWithActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(tile[1], intent.getStringExtra("arg0"));
		}
		Intent survey = click(main, "Customer Survey");
		assertEquals(AppSehcF0FormLnkActivity.class.getName(), survey.getComponent().getClassName());
		// The survey tile passes its link code in arg0 and its title in arg1.
		assertEquals("sv6001", survey.getStringExtra("arg0"));
		assertEquals("Customer Survey", survey.getStringExtra("arg1"));
	}

	@Test
	public void unpaidFormSubmitIsRefusedAndTheFormStaysFilled() throws Exception {
		// Runs before the form opens, so the submit works from this cached access data.
		AppHelper.cacheMobileFormAccess(ctx, Tmpl60RsDefaultProxy.class);
		// Count of stored responses before the submit; it must be unchanged afterwards, showing
		// nothing was stored.
		int before = ViewFormActivityTest.mobileFormResps(ctx);
		Tmpl60ViewFormActivity form = open(Tmpl60ViewFormActivity.class, click(main, "Quote Request"));
		ViewGroup cntnt = (ViewGroup) form.findViewById(R.id.view_form_content);
		// The input is the view right after its label in the form content, and required labels end
		// with " *".
		EditText name = (EditText) cntnt.getChildAt(cntnt.indexOfChild(find(cntnt, "Full Name *")) + 1);
		name.setText("Erin Ford");
		form.findViewById(R.id.btn_submit).performClick();
		idle();
		// A refused submit shows the server's reason, keeps the screen open and the typed value in
		// place, and stores no response.
		assertEquals("The form could not be submitted. No unused mobile form tickets: the form submission is not paid.",
				dialogMessage());
		assertFalse(form.isFinishing());
		assertEquals("Erin Ford", name.getText().toString());
		assertEquals(before, ViewFormActivityTest.mobileFormResps(ctx));
		// btn0 saves the form instead of submitting it, and confirms with a dialog.
		form.findViewById(R.id.btn0).performClick();
		assertEquals("The form has been saved.", dialogMessage());
	}

	@Test
	public void aRefusedStoredLoginOpensTheLoginScreenAndNoNetworkShowsTheMessage() {
		// the server no longer takes the stored (encrypted) password
		LoginResult stored = CdaAppData.instance.getLoginResult();
		// Changing the stored password makes the server refuse the silent login, so the tile
		// starts the login screen for a result with request code 1.
		stored.setPassword(stored.getPassword() + "x");
		Intent login = click(main, "About");
		assertEquals(Tmpl60CdaLoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);

		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no mobile or wifi network info, the click starts nothing and shows the no-network
		// message.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertEquals(null, click(main, "About"));
		assertEquals("No network connection.  Please connect and try again.", dialogMessage());
	}
}
