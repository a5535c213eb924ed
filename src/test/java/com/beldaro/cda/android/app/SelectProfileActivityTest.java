/*
 * Drives SelectProfileActivity and the screens it opens under Robolectric, with a real sign-in
 * against ReplacementServer. setUp starts the server and empties the shared cookie store so no
 * session carries over from another test. It then signs in, builds the activity and has it fill a
 * standalone Menu, so tests can fire options items by id. names() reads the list as shown,
 * select() fires a menu item, and waitFor() pumps the main looper for results that arrive
 * asynchronously. The tests cover list order and first-letter filters, the advanced-search round
 * trip, a failed detail load, and the detail screen's actions.
 */
package com.beldaro.cda.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.stubs.ReplacementServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile screens: the list with its menu and advanced search, the detail and its additional information. */
@RunWith(RobolectricTestRunner.class)
public class SelectProfileActivityTest {

	/**
	 * Rebuilt by setUp for every test, already past create, start and resume.
	 */
	private SelectProfileActivity acty;
	/**
	 * Holds the items acty.onCreateOptionsMenu adds, so select() can find them by id; the
	 * PopupMenu only serves as a source of an empty Menu.
	 */
	private Menu menu;

	@Before
	public void setUp() throws Exception {
		ReplacementServer.start();
		// cookieStore is static, so it is cleared before the login below to make that login the
		// only session in it.
		AbsCdaRsProxy.cookieStore.clear();
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		// The sign-in comes before the activity is built, so the session exists when setup loads
		// the list; the first test reads the list right after setup without waiting.
		new CdaRsDefaultProxy(RuntimeEnvironment.getApplication(), creds, "http", "localhost", ReplacementServer.PORT).login(creds);
		acty = Robolectric.buildActivity(SelectProfileActivity.class).setup().get();
		menu = new PopupMenu(acty, acty.findViewById(R.id.list_view)).getMenu();
		acty.onCreateOptionsMenu(menu);
	}

	private List<String> names() {
		// Each item is cast to ProfileDTO, so an adapter holding anything else would throw
		// ClassCastException here.
		Adapter adapter = WidgetUtils.getCoreAdapter((ListView) acty.findViewById(R.id.list_view));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((ProfileDTO) adapter.getItem(i)).getContact().getName());
		}
		return names;
	}

	private void select(int itemId) {
		// FEATURE_OPTIONS_PANEL makes the call look like an options-menu pick; findItem returns
		// null for an id the activity did not add.
		acty.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
	}

	private static void waitFor(BooleanSupplier cond) {
		// Wall-clock deadline of 20 seconds, checked once per loop.
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Runs what background work has posted to the main looper, then sleeps 20 ms so that
			// work can make progress before the condition is checked again.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// BooleanSupplier callers get no checked exception, so an interrupt is rethrown
				// unchecked and ends the test.
				throw new RuntimeException(e);
			}
		}
	}

	@Test
	public void listSortsFiltersByFirstLetterAndSearches() {
		assertEquals(List.of("Alice Brown", "Bob Carter", "Carol Diaz", "Dan Evans", "Erin Fox"), names());

		select(R.id.item_sort_by_comany);
		// Sorting by company reorders the list; only the first two rows are checked.
		assertEquals(List.of("Dan Evans", "Erin Fox"), names().subList(0, 2));
		// the letter filters the property sorted by: the company
		select(R.id.item_go_to_y);
		assertEquals(List.of("Bob Carter"), names());
		// Switching back to name sort makes the next letter filter apply to the name.
		select(R.id.item_sort_by_name);
		select(R.id.item_go_to_c);
		assertEquals(List.of("Carol Diaz"), names());

		// The Intent this item starts is used twice: to build the search screen and as the request
		// handed back in receiveResult.
		select(R.id.item1);
		Intent search = shadowOf(acty).getNextStartedActivity();
		AdvSearchProfileActivity adv = Robolectric.buildActivity(AdvSearchProfileActivity.class, search).setup().get();
		((EditText) adv.findViewById(R.id.fld_tag)).setText("vip");
		adv.findViewById(R.id.btn_find).performClick();
		// Passes the search screen's result code and Intent to acty, as onActivityResult would
		// after the search finished.
		shadowOf(acty).receiveResult(search, shadowOf(adv).getResultCode(), shadowOf(adv).getResultIntent());
		assertEquals(List.of("Alice Brown", "Erin Fox"), names());

		((ListView) acty.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// A row click starts the detail screen and also stores the clicked profile in
		// CdaAppData.instance, which the next line checks.
		assertEquals(ProfileDetailActivity.class.getName(), shadowOf(acty).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Alice Brown", CdaAppData.instance.getProfile().getContact().getName());
	}

	@Test
	public void restoredSearchPageAndFailedDetailLoadDoNotCrash() {
		// as after the process was killed with the search page on top
		CdaAppData.instance.setProfileCriteria(null);
		// Built without an Intent while the stored criteria are null; the click must still produce
		// criteria holding the tag.
		AdvSearchProfileActivity adv = Robolectric.buildActivity(AdvSearchProfileActivity.class).setup().get();
		((EditText) adv.findViewById(R.id.fld_tag)).setText("vip");
		adv.findViewById(R.id.btn_find).performClick();
		assertEquals("vip", CdaAppData.instance.getProfileCriteria().getTag());

		ProfileDTO missing = new ProfileDTO();
		// An id the server has no profile for, so the detail load fails.
		missing.setId(999L);
		CdaAppData.instance.setProfile(missing);
		Robolectric.buildActivity(ProfileDetailActivity.class).setup();
		// The detail load runs in the background, so the error dialog appears only later; the
		// extra idle lets remaining posted work set its message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DialogUtils.MSG_INT_SRV_ERR, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void detailShowsAddressPhonesEmailWebsiteAndAdditionalInformation() {
		((ListView) acty.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// Built without the Intent the click started; the detail gets its profile from
		// CdaAppData.instance, which the row click above set.
		Activity detail = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
		// view_addr exists only once the asynchronous detail load has filled the screen.
		waitFor(() -> detail.findViewById(R.id.view_addr) != null);
		View addr = detail.findViewById(R.id.view_addr);
		assertEquals("12 Oak Avenue", ((TextView) addr.findViewById(R.id.txt_addr_line1)).getText().toString());
		assertEquals("Springfield, IL 62702", ((TextView) addr.findViewById(R.id.txt_city_state_zip)).getText().toString());
		addr.performClick();
		assertEquals("geo", shadowOf(detail).getNextStartedActivity().getData().getScheme());

		detail.findViewById(R.id.view_phone).performClick();
		// The phone dialog lists the numbers; item 1 picks the second, while the SMS dialog below
		// picks item 0.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("tel:555-0112", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.view_sms).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("smsto:555-0111", shadowOf(detail).getNextStartedActivity().getDataString());

		detail.findViewById(R.id.view_email).performClick();
		// Email goes through a chooser rather than straight to one app.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
		detail.findViewById(R.id.view_website).performClick();
		assertEquals("http://zephyr-bakery.example", shadowOf(detail).getNextStartedActivity().getDataString());

		detail.findViewById(R.id.view_addl_info).performClick();
		// The Intent the detail started carries what the additional-information screen shows.
		Activity info = Robolectric.buildActivity(ProfileDetailAddlInfoActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		List<String> texts = new ArrayList<String>();
		// Each of these rows holds its value in a child txt_content.
		for (int id : new int[] {R.id.view_title, R.id.view_rltn_type, R.id.view_responsibility, R.id.view_descr}) {
			texts.add(((TextView) info.findViewById(id).findViewById(R.id.txt_content)).getText().toString());
		}
		assertEquals(List.of("Owner", "Client", "Insurance purchases", "Bakery with two delivery vans."), texts);
	}
}
