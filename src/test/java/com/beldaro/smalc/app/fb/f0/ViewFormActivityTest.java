/*
 * Drives the form screen end to end under Robolectric against the local replacement server. Each
 * test signs in, opens the screen by form id or by an intent that another screen started, and
 * pumps the main looper until the form has loaded or the screen is finishing. It then reads the
 * views, the inputs map keyed by component id and the local cache. Submission outcomes are read
 * from the latest alert dialog's message. Stored responses are counted through the secure file
 * system service before and after a click. Every test starts with access "Y" and zero tickets, and
 * ends by putting the server back to "PPU".
 */
package com.beldaro.smalc.app.fb.f0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldaro.acord.model.shared.MobileF0FormRespFilterCriteriaDTO;
import com.beldaro.alc.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smalc.app.ErrorRenderActivity;
import com.beldaro.smalc.app.ImgVwrActivity;
import com.beldaro.smalc.app.SktchActivity;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.cda.bl.helper.AppHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.android.tmpl60.app.Tmpl60F0FormRespDraftListActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60ViewFormActivity;
import com.beldaro.smob.android.tmpl60.cda.app.lcl.LclDataNavActy;
import com.beldaro.smob.android.tmpl60.cda.app.lcl.LclF0FormListActy;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.stubs.CdaSrv;
import com.beldaro.stubs.ReplacementServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The form tile, the drafts menu item and offline access, signed in as the known user with the
 * replacement server up (form 3001 is the tile's form).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewFormActivityTest {

	/**
	 * Group id for the cache lookups; the asserts expect the signed-in session to store forms and
	 * drafts under this group.
	 */
	private static final String ACCT = "5001";

	@Before
	public void signIn() throws Exception {
		ReplacementServer.start();
		// The cookie store is static, so it is cleared before login; otherwise the previous test's
		// session cookies would carry over into this one.
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		new CdaRsDefaultProxy(RuntimeEnvironment.getApplication(), creds, "http", "localhost", ReplacementServer.PORT).login(creds);
		access("Y", 0);
	}

	/** Sets the billing stand-in and caches its answer as the sign-in does. */
	private static void access(String allowSubmit, int tckts) throws Exception {
		// The server's answer is set first and then read back into the app's cache. Tests that
		// change access mid-run call this so the next submit sees the new value without signing in
		// again.
		CdaSrv.setMobileFormAccess(allowSubmit, tckts);
		AppHelper.cacheMobileFormAccess(RuntimeEnvironment.getApplication(), CdaRsDefaultProxy.class);
	}

	@After
	public void unpaid() {
		// Puts the server's answer back to "PPU" with zero tickets, so no allowance is left over
		// for whatever runs next.
		CdaSrv.setMobileFormAccess("PPU", 0);
	}

	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Polls at most 200 times, 25 ms apart (about 5 seconds). Each sleep lets background
		// threads progress, and each idle runs the results they posted to the main thread.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more after the loop, so a condition that never held fails the test instead
		// of passing silently.
		assertTrue(done.getAsBoolean());
	}

	private static ViewFormActivity open(Intent i) throws InterruptedException {
		// setup() runs create, start and resume, but the form loads asynchronously. The wait
		// therefore ends when the form field is set, or when the screen finishes, as it does when
		// no form can be found.
		final ViewFormActivity acty = Robolectric.buildActivity(Tmpl60ViewFormActivity.class, i).setup().get();
		idleUntil(() -> acty.form != null || acty.isFinishing());
		return acty;
	}

	private static ViewFormActivity open(long formId) throws InterruptedException {
		// The form id is sent as a long under "formId"; the offline list builds its intent with
		// the same key.
		return open(new Intent(RuntimeEnvironment.getApplication(), Tmpl60ViewFormActivity.class).putExtra("formId", formId));
	}

	private static String dialogMsg() {
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null before any dialog has been shown, so a check such as
		// "...".equals(dialogMsg()) just stays false while waiting.
		return dlg == null ? null : shadowOf(dlg).getMessage().toString();
	}

	private static String texts(View v) {
		// EditText, Button and CheckBox are TextView subclasses, so their texts are collected here
		// too. Each text is followed by "|", so a group holding "Contact" and "Home" yields
		// "Contact|Home|".
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		// Children are walked depth-first in order; views that are neither a TextView nor a
		// ViewGroup add nothing.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	public static int mobileFormResps(Context acty) throws Exception {
		MobileF0FormRespFilterCriteriaDTO crit = new MobileF0FormRespFilterCriteriaDTO();
		// An empty name filter is set so that no response is filtered out by name.
		crit.setName("");
		// Reads one page of 10 from offset 0 but returns the total length. The tests only compare
		// this total before and after a submit.
		return new SecureFileSystemRS(acty, CdaAppData.instance.getCredentials(acty), CdaRsDefaultProxy.class)
				.getMobileF0FormResps(crit, 0, 10).getTotalLength();
	}

	@Test
	public void formTileShowsPagesSectionsAndComponentsAndCachesTheForm() throws Exception {
		ViewFormActivity acty = open(3001L);
		// The title comes from the form's name. Pages, sections and component labels must all
		// appear in the flattened text; the "*" marks a required label.
		assertEquals("Quote Request", ((TextView) acty.findViewById(R.id.txt_title)).getText().toString());
		String shown = texts(acty.formCntnt);
		for (String s : new String[] {"About You|", "Contact|", "Full Name *|", "Coverage|", "Policy|", "Email|", "Home|"}) {
			assertTrue(shown, shown.contains(s));
		}
		// The inputs map holds one view per component id; component 3304 must be a RadioGroup.
		assertEquals(7, acty.inputs.size());
		assertTrue(acty.inputs.get(3304L) instanceof RadioGroup);
		// Opening the form must also cache it under the account group. The cached-form and offline
		// tests depend on that copy.
		assertNotNull(new Cache0Helper(acty).getCachedF0Form(ACCT, 3001L));
	}

	@Test
	public void cachedFormOpensWhenTheServerHasNoneAndNoFormShowsTheError() throws Exception {
		F0FormDTO cached = new F0FormDTO();
		cached.setId(3999L);
		cached.setName("Cached Only");
		// Form 3999 is put only in the local cache, so opening it must fall back to the cached
		// copy.
		new Cache0Helper(RuntimeEnvironment.getApplication()).cacheF0Form(ACCT, cached);
		assertEquals("Cached Only", ((TextView) open(3999L).findViewById(R.id.txt_title)).getText().toString());

		// Form 3998 is neither on the server nor cached, so the screen finishes and starts the
		// error screen instead.
		ViewFormActivity none = open(3998L);
		assertTrue(none.isFinishing());
		assertEquals(ErrorRenderActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void requiredFieldLeftEmptyIsRefusedAndAFilledFormIsKeptAsMobileFormResponse() throws Exception {
		ViewFormActivity acty = open(3001L);
		int before = mobileFormResps(acty);
		((EditText) acty.inputs.get(3303L)).setText("217-555-0199");
		acty.findViewById(R.id.btn_submit).performClick();
		// Only another field was filled, so the required "Full Name" field is reported by its
		// label without the "*".
		assertEquals("Please fill in the required field: Full Name", dialogMsg());
		((EditText) acty.inputs.get(3302L)).setText("   ");
		acty.findViewById(R.id.btn_submit).performClick();
		// A value of only spaces is refused the same way, and the unchanged count shows nothing
		// was stored.
		assertEquals("Please fill in the required field: Full Name", dialogMsg());
		assertEquals(before, mobileFormResps(acty));

		((EditText) acty.inputs.get(3302L)).setText("Erin Ford");
		acty.findViewById(R.id.btn_submit).performClick();
		// A valid submit completes in the background, so the test waits for the success dialog
		// before counting exactly one more response.
		idleUntil(() -> "The form has been submitted.".equals(dialogMsg()));
		assertEquals(before + 1, mobileFormResps(acty));
	}

	@Test
	public void accessNSendsNothingAndPpuSendsOncePerTicket() throws Exception {
		ViewFormActivity acty = open(3001L);
		int before = mobileFormResps(acty);
		((EditText) acty.inputs.get(3302L)).setText("Ivy Lane");
		access("N", 0);
		acty.findViewById(R.id.btn_submit).performClick();
		// With "N" the refusal comes at once, with no background wait.
		assertEquals("This account cannot submit forms.", dialogMsg());
		access("PPU", 1);
		acty.findViewById(R.id.btn_submit).performClick();
		// With "PPU" and one ticket the first submit goes through.
		idleUntil(() -> "The form has been submitted.".equals(dialogMsg()));
		acty.findViewById(R.id.btn_submit).performClick();
		// The second submit ends with the not-paid message. The count rises by one in all, so the
		// single ticket covered only the first send.
		idleUntil(() -> dialogMsg().endsWith("the form submission is not paid."));
		assertEquals(before + 1, mobileFormResps(acty));
	}

	@Test
	public void savedDraftIsListedAndReopensWithItsValues() throws Exception {
		ViewFormActivity acty = open(3001L);
		((EditText) acty.inputs.get(3302L)).setText("Dana Hill");
		((CheckBox) ((LinearLayout) acty.inputs.get(3305L)).getChildAt(1)).setChecked(true);
		// btn0 saves the current values as a draft instead of submitting them.
		acty.findViewById(R.id.btn0).performClick();
		assertEquals("The form has been saved.", dialogMsg());

		Tmpl60F0FormRespDraftListActivity list = Robolectric.buildActivity(Tmpl60F0FormRespDraftListActivity.class).setup().get();
		ViewGroup items = (ViewGroup) list.findViewById(R.id.view_list);
		// Exactly one draft is listed, and its text starts with the form name.
		assertEquals(1, items.getChildCount());
		assertTrue(texts(items).startsWith("Quote Request|"));
		// Clicking the item gives the intent that reopens the form screen with the draft, which is
		// then opened through the intent overload of open.
		items.getChildAt(0).performClick();
		Intent reopen = shadowOf(list).getNextStartedActivity();

		ViewFormActivity again = open(reopen);
		assertEquals("Dana Hill", ((EditText) again.inputs.get(3302L)).getText().toString());
		LinearLayout boxes = (LinearLayout) again.inputs.get(3305L);
		// Both boxes are checked, so the restore must set each box individually rather than
		// ticking all of them.
		assertFalse(((CheckBox) boxes.getChildAt(0)).isChecked());
		assertTrue(((CheckBox) boxes.getChildAt(1)).isChecked());

		// submitting the reopened draft removes it
		again.findViewById(R.id.btn_submit).performClick();
		idleUntil(() -> "The form has been submitted.".equals(dialogMsg()));
		// No drafts remain under the account group after the reopened draft is submitted.
		assertEquals(0, new Cache0Helper(again).getF0FormRespDraftsByGroupId(ACCT).size());
	}

	@Test
	public void signatureIsDrawnOnTheSketchScreenAndSentWithTheResponse() throws Exception {
		ViewFormActivity acty = open(3001L);
		LinearLayout sig = (LinearLayout) acty.inputs.get(3308L);
		// Child 0 of the signature layout starts the sketch screen; child 1 opens the image
		// viewer.
		sig.getChildAt(0).performClick();
		SktchActivity sktch = Robolectric.buildActivity(SktchActivity.class, shadowOf(acty).getNextStartedActivity()).setup().get();
		sktch.findViewById(R.id.okBtn).performClick();
		// The two activities are built separately, so the sketch result is passed back by hand
		// with the sketch request code.
		acty.onActivityResult(ViewFormActivity.REQCDE_SKTCH, shadowOf(sktch).getResultCode(), shadowOf(sktch).getResultIntent());
		sig.getChildAt(1).performClick();
		// The drawing is stored in the app's files under a name built from the component id, here
		// f0_cmpnnt_3308.png, and that file is what the viewer is given.
		assertEquals(acty.getFileStreamPath("f0_cmpnnt_3308.png"), ImgVwrActivity.getImgFile());
		assertTrue(ImgVwrActivity.getImgFile().length() > 0);

		((EditText) acty.inputs.get(3302L)).setText("Gil Hart");
		// Entry 6 of getValues() must be flagged as having a binary value once the signature has
		// been drawn.
		assertTrue(acty.getValues().get(6).isHasBinaryValue());
		acty.findViewById(R.id.btn_submit).performClick();
		idleUntil(() -> "The form has been submitted.".equals(dialogMsg()));
	}

	@Test
	public void formOfAMobileFormResponseComesByItsId() throws Exception {
		F0FormDataRS rs = new F0FormDataRS(RuntimeEnvironment.getApplication());
		// An empty value list is enough to get an id for a stored response to form 3001.
		Long id = rs.saveFormResp(3001L, new java.util.ArrayList<>()).getId();
		assertEquals("Quote Request", rs.getFormByCdaMobileF0FormResp(true, id, 10101L, ACCT).getName());
		// An unknown id answers null rather than throwing.
		assertNull(rs.getFormByCdaMobileF0FormResp(true, -5L, 10101L, ACCT));
	}

	@Test
	public void offlineAccessSyncsAndListsTheAccountsCachedForms() throws Exception {
		// Opening form 3001 first caches it; that cached copy is what the offline list shows
		// later.
		open(3001L);
		LclDataNavActy nav = Robolectric.buildActivity(LclDataNavActy.class).setup().get();
		TextView syncTxt = (TextView) nav.findViewById(R.id.txt0);
		// Before any sync the label holds only its prefix; after btn0 the sync time follows it.
		assertEquals("Last sync: ", syncTxt.getText().toString());
		nav.findViewById(R.id.btn0).performClick();
		assertTrue(syncTxt.getText().length() > "Last sync: ".length());

		// btn3 opens the offline list of the account's cached forms.
		nav.findViewById(R.id.btn3).performClick();
		Intent next = shadowOf(nav).getNextStartedActivity();
		assertEquals(LclF0FormListActy.class.getName(), next.getComponent().getClassName());
		final LclF0FormListActy forms = Robolectric.buildActivity(LclF0FormListActy.class, next).setup().get();
		final ViewGroup items = (ViewGroup) forms.findViewById(R.id.view_list);
		// The list fills asynchronously, so the test waits for the first item.
		idleUntil(() -> items.getChildCount() > 0);
		assertEquals("Quote Request|", texts(items));
		// a form closed with Back answers no intent
		shadowOf(forms).callOnActivityResult(10, Activity.RESULT_CANCELED, null);
		// The list stays usable after that result; clicking the cached form opens the form screen
		// with its id under "formId".
		items.getChildAt(0).performClick();
		Intent form = shadowOf(forms).getNextStartedActivity();
		assertEquals(Tmpl60ViewFormActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(3001L, form.getLongExtra("formId", -1L));
	}
}
