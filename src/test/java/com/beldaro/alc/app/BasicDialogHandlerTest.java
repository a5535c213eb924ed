/*
 * Robolectric tests of BasicDialogHandler. Each known id must yield its message dialog, id 10 must
 * yield a loading dialog that cannot be cancelled, and a registered command must replace the
 * built-in dialog for its own id only. A task run from an AppSessionActivity must show, and then
 * remove, the loading dialog.
 */
package com.beldaro.alc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.beldaro.alc.R;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BasicDialogHandlerTest {

	private AppSessionActivity acty;

	@Before
	public void setUp() {
		// setup() runs the activity's lifecycle through to resumed and visible, so it can host
		// dialogs.
		acty = Robolectric.buildActivity(AppSessionActivity.class).setup().get();
	}

	private String msg(int id) {
		// Message dialogs are AlertDialogs, and the shadow exposes the message text set on them.
		return shadowOf((AlertDialog) new BasicDialogHandler().createDialog(id, acty)).getMessage().toString();
	}

	@Test
	public void messagesById() {
		assertEquals(BasicDialogHandler.MSG_LOGIN_FAILED, msg(101));
		assertEquals(DialogUtils.MSG_INT_SRV_ERR, msg(205));
		assertEquals(BasicDialogHandler.MSG_ACTIVATION_FAILED, msg(2101));
		assertEquals(BasicDialogHandler.MSG_ACCOUNT_LOCKED, msg(2102));
		// An unknown id gives null rather than a default dialog.
		assertNull(new BasicDialogHandler().createDialog(999, acty));
	}

	@Test
	public void loadingDialog() {
		Dialog d = new BasicDialogHandler().createDialog(10, acty);
		d.show();
		assertNotNull(d.findViewById(R.id.img_loading));
		assertFalse(d instanceof AlertDialog);
		assertFalse(shadowOf(d).isCancelable());
	}

	@Test
	public void commandReplacesBuiltInDialog() {
		final Dialog mine = new Dialog(acty);
		BasicDialogHandler h = new BasicDialogHandler();
		// Only 2102 is overridden, so 205 below must still come from the built-in path.
		h.putDialogCommand(2102, new CreateDialogCommand() {
			public Dialog execute(Context context) {
				return mine;
			}
		});
		assertSame(mine, h.createDialog(2102, acty));
		assertTrue(h.createDialog(205, acty) instanceof AlertDialog);
	}

	@Test
	public void sessionActivityShowsLoadingDialogForTask() throws Exception {
		final List<String> done = new ArrayList<String>();
		AbsActivityAsyncTask<String, Void, String> task = new AbsActivityAsyncTask<String, Void, String>(acty, 10,
				new AsyncTaskCompleteListener<String>() {
					public void onTaskComplete(String result) {
						// Robolectric's removeDialog forgets the dialog without dismissing it.
						done.add(result + (shadowOf(acty).getDialogById(10) != null ? " shown" : " removed"));
					}
				}) {
			protected String doInBackground(String... params) {
				return params[0].toUpperCase();
			}
		};
		// With the flag set, execute shows the dialog whose id was given to the task constructor,
		// here 10.
		task.setShowDialog(true);
		task.execute("ok");
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertSame(loading, shadowOf(acty).getDialogById(10));
		assertNotNull(loading.findViewById(R.id.txt_loading));
		// get waits for doInBackground to finish. Idling the main looper then runs the completion
		// on the UI thread, where the listener records "OK" and whether dialog 10 is still
		// registered.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog must already be removed when the listener runs, so the entry reads "removed".
		assertEquals("[OK removed]", done.toString());
	}
}
