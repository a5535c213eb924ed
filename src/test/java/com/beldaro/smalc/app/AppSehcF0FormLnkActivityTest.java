/*
 * Opens AppSehcF0FormLnkActivity for survey "sv6001", titled "Customer Survey", and fills the
 * fields the activity builds from the server's form. It then checks which submissions reach
 * SehcSrv.RSLTS. setUp starts ReplacementServer and records the current RSLTS size, so each test
 * counts only its own submissions. The form loads asynchronously, so tests poll with waitFor.
 * Fields are found by walking view_list depth-first, so indexes such as get(0) follow the layout
 * order of the form.
 */
package com.beldaro.smalc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.stubs.ReplacementServer;
import com.beldaro.stubs.SehcSrv;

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

/** The survey tile's screen, started with the intent that SbViewIntentHandler builds. */
@RunWith(RobolectricTestRunner.class)
public class AppSehcF0FormLnkActivityTest {

	private AppSehcF0FormLnkActivity acty;
	/**
	 * RSLTS size at the start of the test; later sizes are compared against it.
	 */
	private int stored;

	@Before
	public void setUp() {
		ReplacementServer.start();
		stored = SehcSrv.RSLTS.size();
	}

	private void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSehcF0FormLnkActivity.class);
		// arg0 carries the survey id and arg1 the title shown in the header.
		intent.putExtra("arg0", "sv6001");
		intent.putExtra("arg1", "Customer Survey");
		acty = Robolectric.buildActivity(AppSehcF0FormLnkActivity.class, intent).setup().get();
	}

	private void startLoaded() {
		start();
		// The form counts as loaded once view_list has at least one child.
		waitFor(() -> ((LinearLayout) acty.findViewById(R.id.view_list)).getChildCount() > 0);
	}

	/**
	 * Sleeps 20 ms and then idles the main looper, so work posted from background threads runs
	 * between checks; fails after 20 seconds.
	 */
	private static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Pre-order, depth-first walk: a matching ViewGroup is added before its children, so list
	 * positions follow the view tree.
	 */
	private static <T extends View> List<T> views(View v, Class<T> cls, List<T> found) {
		if (cls.isInstance(v)) {
			found.add(cls.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), cls, found);
			}
		}
		return found;
	}

	private <T extends View> List<T> views(Class<T> cls) {
		return views(acty.findViewById(R.id.view_list), cls, new ArrayList<T>());
	}

	private String latestMessage() {
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog exists or it was dismissed, so waitFor can poll for a message
		// appearing.
		return dlg == null || !dlg.isShowing() ? null : String.valueOf(shadowOf(dlg).getMessage());
	}

	private static void click(int whichButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(whichButton).performClick();
		// Idles after the click so handlers posted by the button run before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void saveDone() {
		acty.findViewById(R.id.btn_save_done).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void submitSendsOneTransactionWithTheAnswers() {
		startLoaded();
		assertEquals("Customer Survey", ((TextView) acty.findViewById(R.id.smalc_tv_title_id)).getText().toString());
		views(EditText.class).get(0).setText("Ann");
		views(RadioButton.class).get(0).setChecked(true);
		List<Button> btns = views(Button.class);
		btns.get(btns.size() - 1).performClick();
		((DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog()).updateDate(2026, 11, 24);
		click(DialogInterface.BUTTON_POSITIVE);

		saveDone();
		waitFor(() -> "Survey submitted successfully.".equals(latestMessage()));
		assertEquals(stored + 1, SehcSrv.RSLTS.size());
		// Takes the value at position stored, treating RSLTS as kept in insertion order so that
		// entry is this test's submission.
		String xml = new ArrayList<String>(SehcSrv.RSLTS.values()).get(stored);
		assertTrue(xml.contains("<type>DSTB_VIA_APP</type>"));
		assertTrue(xml.contains("<respVal>Ann</respVal>"));
		assertTrue(xml.contains("<respVal>2026-12-24</respVal>"));
		// Checking the first radio button sends option 6501.
		assertTrue(xml.contains("<cmpnntOptn><id>6501</id></cmpnntOptn>"));

		// The neutral button of the success dialog closes the screen with RESULT_OK.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(acty.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(acty).getResultCode());
	}

	@Test
	public void nothingChangedClosesWithoutSending() {
		startLoaded();
		// With no edits, save closes at once with RESULT_OK and sends nothing.
		saveDone();
		assertTrue(acty.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(acty).getResultCode());
		assertEquals(stored, SehcSrv.RSLTS.size());
	}

	@Test
	public void requiredFieldLeftEmptyShowsTheError() {
		startLoaded();
		// Only the second field is filled; the first is required, so save is refused, the field
		// shows "Required" and the screen stays open.
		views(EditText.class).get(1).setText("Nice staff");
		saveDone();
		assertEquals("Please make sure all fields are filled out correctly.", latestMessage());
		assertEquals("Required", views(EditText.class).get(0).getError().toString());
		assertFalse(acty.isFinishing());
		assertEquals(stored, SehcSrv.RSLTS.size());
	}

	@Test
	public void backWithChangesAsksFirst() {
		startLoaded();
		views(EditText.class).get(0).setText("Ann");
		// With unsaved edits, back only asks; the positive button then closes with
		// RESULT_CANCELED.
		acty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Do you want to go back?  Unsaved changes will be lost.", latestMessage());
		assertFalse(acty.isFinishing());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(acty.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(acty).getResultCode());
	}

	@Test
	public void serverDownShowsTheErrorDialog() {
		// Stopped before the activity starts, so the form request fails; the finally block
		// restarts it so later tests find it running.
		ReplacementServer.stop();
		try {
			start();
			waitFor(() -> DialogUtils.MSG_INT_SRV_ERR.equals(latestMessage()));
			assertEquals(0, ((LinearLayout) acty.findViewById(R.id.view_list)).getChildCount());
			// With no form loaded there are no changes, so back closes without asking.
			acty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(acty.isFinishing());
		} finally {
			ReplacementServer.start();
		}
	}
}
