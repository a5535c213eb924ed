/*
 * Logs in as "agent", runs AutoSelectProfileToWorkWithActivity with arg0 naming a tile activity,
 * picks a client profile, and then starts that tile from the recorded intent. The certificate and
 * ID-card tiles list files, email the first one through a compose dialog, and report the outcome
 * in a message dialog. The shared-file tile pages, searches and opens files. CdaFileSrv.EMAILS
 * records each sent email as a map, and its size before and after an attempt counts sends. Work
 * finishes asynchronously, so waitFor idles the main looper and sleeps until a condition holds or
 * 20 seconds pass.
 */
package com.beldaro.smalc.app.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.widget.BasePagingToolBar;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.widget.PagingListView;
import com.beldaro.stubs.CdaFileSrv;
import com.beldaro.stubs.ReplacementServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The certificate, ID-card and shared-file tiles, run from AutoSelectProfileToWorkWithActivity with the tile's arg0. */
@RunWith(RobolectricTestRunner.class)
public class AutoSelectProfileToWorkWithActivityTest {

	private Context ctx;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		ctx = RuntimeEnvironment.getApplication();
		// cookieStore is static and shared by all proxies, so it is cleared before each login to
		// start from a new session.
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		new CdaRsDefaultProxy(ctx, creds, "http", "localhost", ReplacementServer.PORT).login(creds);
	}

	/** The account has five client profiles: they are listed, and the first (Alice Brown) is picked. */
	private <T extends Activity> T startTile(Class<T> target) {
		// arg0 carries the class name of the activity to start once a profile is picked.
		Intent intent = new Intent(ctx, AutoSelectProfileToWorkWithActivity.class).putExtra("arg0", target.getName());
		AutoSelectProfileToWorkWithActivity select = Robolectric.buildActivity(AutoSelectProfileToWorkWithActivity.class, intent)
				.setup().get();
		ListView list = (ListView) select.findViewById(R.id.list_view);
		assertEquals(5, WidgetUtils.getCoreAdapter(list).getCount());
		list.performItemClick(null, 0, 0);
		// Robolectric records the started intent instead of launching it; the tile is built from
		// that intent below.
		Intent next = shadowOf(select).getNextStartedActivity();
		assertEquals(target.getName(), next.getComponent().getClassName());
		assertEquals(Long.valueOf(201), CdaAppData.instance.getProfile().getId());
		return Robolectric.buildActivity(target, next).setup().get();
	}

	private static List<String> names(Activity acty) {
		// Items are read from the core adapter WidgetUtils returns for the list, each one a
		// FileMetadataDTO.
		Adapter adapter = WidgetUtils.getCoreAdapter((ListView) acty.findViewById(R.id.list_result));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((FileMetadataDTO) adapter.getItem(i)).getName());
		}
		return names;
	}

	/** Picks the first file, and sends it to the address; answers the message the screen shows. */
	private static String emailFirst(Activity acty, String toAddress) {
		((ListView) acty.findViewById(R.id.list_result)).performItemClick(null, 0, 0);
		// The compose dialog is kept so waitFor can tell when a newer dialog with a message
		// replaces it.
		AlertDialog compose = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) compose.findViewById(R.id.fld_email_to_address)).setText(toAddress);
		compose.findViewById(R.id.send_email_button).performClick();
		// Waits for a dialog other than the compose one that carries a message; that message is
		// the outcome returned.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != compose && message() != null);
		return message();
	}

	private static String message() {
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// Null when there is no dialog or it has no message, so polling does not stop on the
		// compose dialog.
		return dlg == null || shadowOf(dlg).getMessage() == null ? null : shadowOf(dlg).getMessage().toString();
	}

	private static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Test
	public void certificatesTileEmailsThePickedCertificate() {
		SelectCertForEmailActivity certs = startTile(SelectCertForEmailActivity.class);
		assertEquals(List.of("Certificate - Zephyr Bakery - General Liability",
				"Certificate - Zephyr Bakery - Commercial Auto"), names(certs));

		int sent = CdaFileSrv.EMAILS.size();
		// An empty To address gives "To is required" and sends nothing.
		assertEquals("To is required", emailFirst(certs, ""));
		assertEquals(sent, CdaFileSrv.EMAILS.size());

		assertEquals("Email Sent", emailFirst(certs, "holder@example.com"));
		Map<String, String> email = CdaFileSrv.EMAILS.get(sent);
		// The record joins kind, id and accountId: the first certificate is completedForm 2001 of
		// account 5001.
		assertEquals("completedForm 2001 5001", email.get("kind") + " " + email.get("id") + " " + email.get("accountId"));
		// The request body is JSON holding the address typed in and, as subject, the picked file's
		// name.
		assertTrue(email.get("rqst"), email.get("rqst").contains("\"toAddresses\":[\"holder@example.com\"]"));
		assertTrue(email.get("rqst"), email.get("rqst").contains("\"subject\":\"Certificate - Zephyr Bakery - General Liability\""));

		// a file that the server does not have: its error shows
		certs.asyncSendEmail(9999L, new EmailDeliveryRqst());
		waitFor(() -> DialogUtils.MSG_INT_SRV_ERR.equals(message()));
	}

	@Test
	public void singleClientProfileIsPickedWithoutAsking() throws Exception {
		AbsCdaRsProxy.cookieStore.clear();
		// The "solo" account has one client profile, so the activity picks it (id 301), starts the
		// tile and finishes without showing a list.
		CdaCredentials creds = new CdaCredentials("solo", "solo123", null);
		new CdaRsDefaultProxy(ctx, creds, "http", "localhost", ReplacementServer.PORT).login(creds);
		Intent intent = new Intent(ctx, AutoSelectProfileToWorkWithActivity.class)
				.putExtra("arg0", SelectCertForEmailActivity.class.getName());
		AutoSelectProfileToWorkWithActivity select = Robolectric.buildActivity(AutoSelectProfileToWorkWithActivity.class, intent)
				.setup().get();
		waitFor(() -> select.isFinishing());
		Intent next = shadowOf(select).getNextStartedActivity();
		assertEquals(SelectCertForEmailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Long.valueOf(301), CdaAppData.instance.getProfile().getId());
		SelectCertForEmailActivity certs = Robolectric.buildActivity(SelectCertForEmailActivity.class, next).setup().get();
		assertEquals(List.of("Certificate - Single Farm - Farm Liability"), names(certs));
	}

	@Test
	public void idCardsTileEmailsThePickedIdCard() {
		SelectIdCardForEmailActivity cards = startTile(SelectIdCardForEmailActivity.class);
		assertEquals(List.of("ID Card - Delivery Van 1", "ID Card - Delivery Van 2"), names(cards));
		int sent = CdaFileSrv.EMAILS.size();
		assertEquals("Email Sent", emailFirst(cards, "driver@example.com"));
		// The first ID card is sent under file id 2101.
		assertEquals("2101", CdaFileSrv.EMAILS.get(sent).get("id"));
	}

	@Test
	public void sharedFilesTileShowsWhereThePageStands() {
		SelectFileForUseActivity files = startTile(SelectFileForUseActivity.class);
		BasePagingToolBar bar = ((PagingListView) files.findViewById(R.id.list_result)).getPagingToolBar();
		TextView display = (TextView) bar.findViewById(R.id.txt_display);
		// 12 files at 10 per page: page one shows 1 - 10 and prev is disabled; next gives 11 - 12
		// with the last two files, disables next and enables prev.
		assertEquals("1 - 10 of 12", display.getText().toString());
		assertFalse(bar.getPrevButton().isEnabled());
		bar.getNextButton().performClick();
		assertEquals(List.of("Payment Receipt.txt", "Welcome Letter.txt"), names(files));
		assertEquals("11 - 12 of 12", display.getText().toString());
		assertFalse(bar.getNextButton().isEnabled());
		assertTrue(bar.getPrevButton().isEnabled());
	}

	@Test
	public void sharedFilesTileSearchesAndOpensTheFile() throws Exception {
		SelectFileForUseActivity files = startTile(SelectFileForUseActivity.class);
		assertEquals(10, names(files).size());
		assertEquals("Policy Declarations.txt", names(files).get(0));

		((EditText) files.findViewById(R.id.fld_find)).setText("loss");
		files.findViewById(R.id.view_find).performClick();
		assertEquals(List.of("Loss Run 2024.txt", "Loss Run 2025.txt"), names(files));

		((ListView) files.findViewById(R.id.list_result)).performItemClick(null, 0, 0);
		// A one-element array lets the lambda store the intent, since captured locals must be
		// effectively final.
		Intent[] view = {null};
		waitFor(() -> (view[0] = shadowOf(files).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, view[0].getAction());
		// The VIEW intent's data is a URL the server serves; the file's text starts with its own
		// name, and try-with-resources closes the stream.
		try (InputStream in = new URL(view[0].getDataString()).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("Loss Run 2024.txt"));
		}
	}
}
