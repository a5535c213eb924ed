/*
 * Drives the form-response list screens through subclasses built the way a client app would build
 * them. RespListActivity loads pages through SecureFileSystemRS, and its click handler records the
 * id on Edit and opens RespEmailActivity on Email. setUp starts the ReplacementServer, clears the
 * shared cookie store and logs in as agent, so every later call carries a session. It then builds
 * the list and fetches the first page directly, to use as the expected data. Helpers idle the main
 * looper until background work shows a dialog or starts an activity; the tests cover paging, the
 * pick actions, server errors and the HTML view of a saved response.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.MobileF0FormRespFilterCriteriaDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.stubs.CdaFileSrv;
import com.beldaro.stubs.ReplacementServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.apache.http.client.HttpResponseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The form-response screens as another app subclasses them: the paged list, the pick's actions and the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AbsMblF0FrmRspPagingListActivityTest {

	/**
	 * The page loader and the item click handler are the two hooks the abstract list screen needs
	 * from a subclass.
	 */
	public static class RespListActivity extends AbsMblF0FrmRspPagingListActivity {
		/**
		 * Holds the id of the response picked for Edit; it stays null until the handler's edit
		 * runs.
		 */
		Long edited;

		@Override
		protected PagingLoadResult<MobileF0FormRespDTO> getMobileF0FormResps(MobileF0FormRespFilterCriteriaDTO criteria,
				int offset, int limit) throws HttpResponseException, FailedLoginException, FailedActivationException,
				AccountLockedException {
			// The credentials come from CdaAppData, which holds them after the login in setUp;
			// without that login the page call has no session.
			return new SecureFileSystemRS(this, CdaAppData.instance.getCredentials(this), CdaRsDefaultProxy.class)
					.getMobileF0FormResps(criteria, offset, limit);
		}

		@Override
		protected AbsMblF0FrmRspListItemClickHandler0 newItemClickHndlrInstance() {
			// The handler is built with the account id from the current login result.
			return new AbsMblF0FrmRspListItemClickHandler0(this, CdaAppData.instance.getLoginResult().getAccountId(),
					CdaRsDefaultProxy.class) {
				@Override
				protected void edit() {
					// Records the picked id instead of opening an editor, so the test can compare
					// it with the first row of the page.
					edited = formResp.getId();
				}

				@Override
				protected void email(Long formRespId) {
					// Starts the compose screen as RespEmailActivity, so the test can build that
					// class from the intent that was started.
					AbsMblF0FrmRspEmailCompose0Activity.startActivityFrom(activity, formRespId, null, RespEmailActivity.class);
				}
			};
		}
	}

	/**
	 * An empty concrete subclass, so Robolectric can build the abstract compose activity.
	 */
	public static class RespEmailActivity extends AbsMblF0FrmRspEmailCompose0Activity {
	}

	private RespListActivity acty;
	private PagingLoadResult<MobileF0FormRespDTO> firstPage;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		// The cookie store is static, so a session from an earlier test would otherwise carry
		// over.
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		// The login runs before the activity is built, so the list's first page load already has a
		// session.
		new CdaRsDefaultProxy(RuntimeEnvironment.getApplication(), creds, "http", "localhost", ReplacementServer.PORT).login(creds);
		acty = Robolectric.buildActivity(RespListActivity.class).setup().get();
		// Same empty criteria, offset 0 and limit 10 as the list's first page, giving the expected
		// ids and total.
		firstPage = acty.getMobileF0FormResps(new MobileF0FormRespFilterCriteriaDTO(), 0, 10);
	}

	/**
	 * Polls with a 20-second deadline and fails with "timed out" rather than hanging the build.
	 */
	private static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Runs the tasks pending on the main looper, so results posted from background threads
			// are delivered before the condition is checked again.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static String message() {
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no dialog has been shown yet; String.valueOf turns the CharSequence
		// message into a String that can be compared.
		return dlg == null ? null : String.valueOf(shadowOf(dlg).getMessage());
	}

	private String display() {
		return ((TextView) acty.findViewById(R.id.txt_display)).getText().toString();
	}

	private LinearLayout rows() {
		return (LinearLayout) acty.findViewById(R.id.view_list);
	}

	/** Picks the first row and answers the action dialog that the form's lookup brings up. */
	private AlertDialog pickFirst() {
		// Keeps the previous dialog so the wait can tell when a new one appears; a dialog left
		// from an earlier step would otherwise satisfy the wait at once.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		rows().getChildAt(0).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks View for the first row and answers the page that it opens. */
	private String viewFirst() throws Exception {
		shadowOf(pickFirst()).clickOnItem(0);
		Intent[] view = {null};
		// The one-element array lets the lambda hand the started intent out; the wait ends at the
		// first activity started.
		waitFor(() -> (view[0] = shadowOf(acty).getNextStartedActivity()) != null);
		// The View intent's data is a URL on the server, and reading it returns the HTML page that
		// view would show.
		try (InputStream in = new URL(view[0].getDataString()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void listPagesTheAccountsResponses() {
		int total = firstPage.getTotalLength();
		// With a total of 23, for example, the first page has 10 rows and shows "1 - 10 of 23";
		// Next then shows min(10, 13) = 10 rows and "11 - 20 of 23". With a total of 15 it would
		// show 5 rows and "11 - 15 of 15".
		assertTrue(total > 10);
		assertEquals(10, rows().getChildCount());
		assertEquals("1 - 10 of " + total, display());
		acty.findViewById(R.id.btn_next).performClick();
		assertEquals(Math.min(10, total - 10), rows().getChildCount());
		assertEquals("11 - " + Math.min(20, total) + " of " + total, display());
	}

	@Test
	public void pickOffersViewEditAndEmail() throws Exception {
		AlertDialog actions = pickFirst();
		// The items are View, Edit and Email in that order, so index 1 is Edit and index 2 is
		// Email.
		assertEquals("Edit", shadowOf(actions).getItems()[1].toString());
		shadowOf(actions).clickOnItem(1);
		assertEquals(firstPage.getData().get(0).getId(), acty.edited);

		assertTrue(viewFirst().contains("<h1>Quote Request</h1>"));

		shadowOf(pickFirst()).clickOnItem(2);
		RespEmailActivity email = Robolectric.buildActivity(RespEmailActivity.class, shadowOf(acty).getNextStartedActivity())
				.setup().get();
		email.findViewById(R.id.btn0).performClick();
		// The To field is still empty, so this click only shows the validation message and sends
		// nothing.
		assertEquals("To is required", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		((EditText) email.findViewById(R.id.fld_to_address)).setText("office@example.com");
		((EditText) email.findViewById(R.id.fld_subject)).setText("Quote");
		// Index of the next email the server records, so the check below reads only the email this
		// click sends.
		int sent = CdaFileSrv.EMAILS.size();
		email.findViewById(R.id.btn0).performClick();
		waitFor(() -> "Email Sent".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The server records the kind and id of what was emailed, and these must match the first
		// row's response.
		assertEquals("mobileF0FormResp " + firstPage.getData().get(0).getId(),
				CdaFileSrv.EMAILS.get(sent).get("kind") + " " + CdaFileSrv.EMAILS.get(sent).get("id"));
	}

	@Test
	public void aServerErrorOnViewOrEmailShowsTheErrorDialog() {
		MobileF0FormRespDTO gone = new MobileF0FormRespDTO();
		gone.setId(9999L);
		// The server has no response with this id, so the handler's lookup fails and the list
		// shows the internal-server-error message.
		acty.newItemClickHndlrInstance().onClick(0, gone);
		waitFor(() -> DialogUtils.MSG_INT_SRV_ERR.equals(message()));

		// Builds the compose screen directly, with the missing id in the arg0 extra.
		RespEmailActivity email = Robolectric.buildActivity(RespEmailActivity.class, new Intent().putExtra("arg0", 9999L))
				.setup().get();
		((EditText) email.findViewById(R.id.fld_to_address)).setText("office@example.com");
		((EditText) email.findViewById(R.id.fld_subject)).setText("Quote");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		email.findViewById(R.id.btn0).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals(DialogUtils.MSG_INT_SRV_ERR, message());
		// After a failed send the compose screen stays open, keeping what was typed.
		assertFalse(email.isFinishing());
	}

	@Test
	public void viewShowsTheResponseAsAFilledInForm() throws Exception {
		// Saves a response with one text value and one selected option; the view must show the
		// value HTML-escaped and the option by its label.
		F0ComponentValueMapDTO name = new F0ComponentValueMapDTO();
		name.setComponentId(3302L);
		name.setValue("Gil & Hart");
		F0ComponentValueMapDTO contactBy = new F0ComponentValueMapDTO();
		contactBy.setComponentId(3304L);
		contactBy.setSelectedOptionIds(new ArrayList<Long>(Arrays.asList(3502L)));
		new F0FormDataRS(acty).saveFormResp(3001L, new ArrayList<F0ComponentValueMapDTO>(Arrays.asList(name, contactBy)));
		// Rebuilds the list so that it holds the new response; viewFirst opens row 0, which the
		// assertions expect to be that response.
		acty = Robolectric.buildActivity(RespListActivity.class).setup().get();
		String page = viewFirst();
		// The & in the saved value must come back escaped as &amp;.
		assertTrue(page.contains("<b>Full Name</b><br>Gil &amp; Hart</p>"));
		assertTrue(page.contains("<b>Contact By</b><br>Email</p>"));
	}
}
