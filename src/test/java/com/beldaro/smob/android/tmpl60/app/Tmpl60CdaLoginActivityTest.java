/*
 * Drives the login screen against the replacement server by typing into the username and password
 * fields and clicking the login button. Every test starts with the shared cookie store emptied and
 * the app data logged out, so no session or stored login result carries over between tests. A good
 * sign-in finishes with RESULT_OK and writes a login result that can be read back from its file; a
 * refused one leaves the activity open with a dialog and nothing stored. The Sign Up test fetches
 * the page itself over HTTP, then feeds the page's cancel and done links to
 * InAppPurchaseActivity's WebViewClient.
 */
package com.beldaro.smob.android.tmpl60.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.storage.LoginResultFileHelper;
import com.beldaro.smob.android.R;
import com.beldaro.stubs.ReplacementServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen's jobs: sign in, failed and locked sign-ins, empty fields, and Sign Up. */
@RunWith(RobolectricTestRunner.class)
public class Tmpl60CdaLoginActivityTest {

	/**
	 * Rebuilt for every test in setUp.
	 */
	private Tmpl60CdaLoginActivity acty;

	@Before
	public void setUp() {
		ReplacementServer.start();
		// The cookie store is static and outlives each test, so it is emptied first; otherwise a
		// session from an earlier sign-in would still be sent.
		AbsCdaRsProxy.cookieStore.clear();
		acty = Robolectric.buildActivity(Tmpl60CdaLoginActivity.class).setup().get();
		// Done after setup, so each test starts logged out whatever an earlier test left behind.
		CdaAppData.instance.logOut(acty);
	}

	private void login(String user, String password) {
		((EditText) acty.findViewById(R.id.fld_username)).setText(user);
		((EditText) acty.findViewById(R.id.fld_password)).setText(password);
		// Callers check the outcome right after the click returns, without idling the looper.
		acty.findViewById(R.id.btn_login).performClick();
	}

	private void assertDialog(String message) {
		// Uses the most recent alert dialog, so in a series of logins each check sees the dialog
		// of the attempt just made.
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!acty.isFinishing());
		// A refused sign-in must leave no login result in the file.
		assertNull(new LoginResultFileHelper(acty).readLoginResult());
	}

	@Test
	public void knownUserSignsIn() {
		login("agent", "agent123");
		assertTrue(acty.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(acty).getResultCode());
		// Clears the in-memory result so that account 5001 below can only come from the file
		// written at sign-in.
		CdaAppData.instance.setLoginResult(null);
		assertEquals("5001", new LoginResultFileHelper(acty).readLoginResult().getAccountId());
		// The name of the submit permission taken from the mobile form access the signed-in
		// account received.
		assertEquals("PPU", CdaAppData.instance.getMobileFormAccess().getAllowSubmit().name());
	}

	@Test
	public void wrongPasswordLockedAccountAndEmptyFieldsShowTheirDialogs() {
		login("agent", "wrong");
		assertDialog(BasicDialogHandler.MSG_LOGIN_FAILED);
		login("locked", "locked123");
		assertDialog(BasicDialogHandler.MSG_ACCOUNT_LOCKED);
		// Blank fields give the same message as a wrong password, not a separate one.
		login("", "");
		assertDialog(BasicDialogHandler.MSG_LOGIN_FAILED);
	}

	@Test
	public void signUpOpensThePageAndItsLinksCloseIt() throws Exception {
		acty.findViewById(R.id.btn_sign_up).performClick();
		Intent started = shadowOf(acty).getNextStartedActivity();
		// The page URL travels in the "arg0" extra; the same intent later builds
		// InAppPurchaseActivity, so both see that URL.
		String url = started.getStringExtra("arg0");
		String pkg = acty.getPackageName();
		// A plain GET shows the form, whose only way out is the cancel link; posting the form
		// gives a page with the done link.
		String page = request(url, null);
		assertTrue(page, page.contains("href=\"" + pkg + "://default?action=cancel\""));
		// %40 is the URL-encoded @ of the address.
		page = request(url, "name=Zoe&email=zoe%40example.com");
		assertTrue(page, page.contains("href=\"" + pkg + "://default?action=done\""));

		// Each action needs a fresh activity, because handling a link finishes the one it went to.
		for (String action : new String[] {"done", "cancel"}) {
			InAppPurchaseActivity purchase = Robolectric.buildActivity(InAppPurchaseActivity.class, started).setup().get();
			WebView webView = (WebView) purchase.findViewById(R.id.webview);
			assertEquals(url, shadowOf(webView).getLastLoadedUrl());
			// Both links use the app's package as URL scheme; done must give RESULT_OK and cancel
			// RESULT_CANCELED.
			shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pkg + "://default?action=" + action);
			assertTrue(purchase.isFinishing());
			assertEquals(action.equals("done") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
		}
	}

	/** The page at the URL; with a form body, as posted by the page's form. */
	private static String request(String url, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			// setDoOutput makes the request a POST carrying the form; with no form it stays a GET.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws for error statuses such as 404, so a broken page fails the test
		// instead of returning an error body.
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
