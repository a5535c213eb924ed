/*
 * Drives the app headlessly under Robolectric, one screen after another. start picks the first
 * intent in one of two ways: by resolving the launcher activity, or from the -Dactivity name after
 * first running the setup that the named screen expects. It then builds each activity in turn and
 * hands it to settle, which runs the main looper until the activity starts another in-app activity
 * or the app has been quiet for three seconds. show takes the last activity built, prints the
 * visible text of it and of any dialog it owns (gathered by collect), and paints both into a
 * bitmap saved as a PNG. The replacement server stays up across every hop and is stopped only
 * after the picture is written.
 */
package com.beldaro.smob.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldaro.smalc.app.startup.StartupAppFtrSetupHelper;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.UpdateLocalDatabaseTask;
import com.beldaro.stubs.ReplacementServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command (see README): starts the replacement server, launches the launcher activity
 * through the manifest (or the activity named by -Dactivity), follows the activities it starts
 * until the app comes to rest, prints what the screen shows and writes a PNG of it under target/.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Started before any intent is resolved or built, so the server is already up when the
		// first activity's setup runs.
		ReplacementServer.start();
		// The empty default selects the launcher path; a value without a dot, such as "Foo", is
		// qualified with this class's package, giving com.beldaro.smob.android.app.Foo.
		String name = System.getProperty("activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			// The manifest must declare a launcher activity for this package: if none resolves,
			// info is null and the next line throws.
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			// Makes the intent explicit so the loop below can read its class name from
			// getComponent().
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		} else {
			if (!name.contains(".")) {
				name = StartApp.class.getPackage().getName() + "." + name;
			}
			intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
			// a screen behind the start: first what StartupActivity does once access is granted
			Context app = RuntimeEnvironment.getApplication();
			new UpdateLocalDatabaseTask(app).execute();
			new StartupAppFtrSetupHelper(app, new AppHelper(app).getAppId()).load(AbsAppHelper.getSessionData());
		}
		// Holds the last activity built; the loop always runs at least once because intent is
		// non-null on both paths, so show never receives null.
		Activity acty = null;
		// The cap of 10 hops ends a chain of activities that keep starting one another; after the
		// tenth, the last one built is shown even if it asked for another.
		for (int hop = 0; intent != null && hop < 10; hop++) {
			// asSubclass throws ClassCastException if the named class is not an Activity.
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			System.out.println("== starting " + cls.getName());
			acty = Robolectric.buildActivity(cls, intent).setup().get();
			// A null result, meaning the app came to rest or only left it, ends the loop.
			intent = settle(acty);
		}
		show(acty);
		ReplacementServer.stop();
	}

	/** Runs the main looper while background work goes on; answers the next activity started. */
	private Intent settle(Activity acty) throws InterruptedException {
		// quietSince is pushed forward whenever a pass found queued work, so null is returned only
		// after 3000 ms in which every pass found the looper idle; work posted at 2.9 s restarts
		// the full window.
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 3000) {
			// Read before idle(), because idle() drains the queue and isIdle would then always
			// report true.
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity removes the intent it returns, so each started activity is
			// seen once.
			Intent next = shadowOf(acty).getNextStartedActivity();
			// Only an explicit component in this app's package counts as a hop; implicit intents
			// and other packages are printed, and polling goes on.
			if (next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals(acty.getPackageName())) {
				return next;
			}
			if (next != null) {
				System.out.println("== leaves the app: " + next);
			}
			if (busy) {
				quietSince = System.currentTimeMillis();
			}
			// The pause lets background threads make progress between passes; a fully quiet window
			// therefore takes about 60 passes.
			Thread.sleep(50);
		}
		return null;
	}

	private void show(Activity acty) throws Exception {
		System.out.println("== screen: " + acty.getClass().getName() + (acty.isFinishing() ? " (finished)" : ""));
		View root = acty.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		// Only the latest dialog counts, and only while it is showing and owned by this activity;
		// dismissed dialogs and those of earlier activities are left out.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View dialogRoot = null;
		if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == acty) {
			dialogRoot = dialog.getWindow().getDecorView();
			texts.add("-- dialog:");
			collect(dialogRoot, texts);
		}
		for (String t : texts) {
			System.out.println(t);
		}
		// A decor view that was never laid out reports 0×0, and the floor then gives a 320×480
		// bitmap; a 1080×1920 root keeps its own size.
		int w = Math.max(root.getWidth(), 320);
		int h = Math.max(root.getHeight(), 480);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// An ARGB_8888 bitmap starts fully transparent, and the PNG would keep that without this
		// white fill.
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		if (dialogRoot != null) {
			// Half-transparent black over the whole screen dims the activity behind the dialog.
			canvas.drawColor(0x80000000);
			canvas.save();
			// Centres the dialog: with w=320 and a dialog 280 wide, it is shifted 20 px right;
			// save/restore keeps the shift from affecting later drawing.
			canvas.translate((w - dialogRoot.getWidth()) / 2f, (h - dialogRoot.getHeight()) / 2f);
			dialogRoot.draw(canvas);
			canvas.restore();
		}
		// The path is relative to the working directory, and the name depends only on the activity
		// class, so a later run of the same screen overwrites its picture.
		String file = "target/screen-" + acty.getClass().getSimpleName() + ".png";
		try (OutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: " + file);
	}

	/**
	 * Depth-first, parent before children; an INVISIBLE or GONE view is skipped together with its
	 * whole subtree.
	 */
	private void collect(View v, List<String> texts) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof WebView) {
			// Robolectric draws no web page: print what was loaded into it
			ShadowWebView web = shadowOf((WebView) v);
			// HTML passed to loadDataWithBaseURL wins over loadData; when neither was used, only
			// the loaded URL is reported.
			String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
					: web.getLastLoadData() != null ? web.getLastLoadData().data : null;
			if (html != null) {
				// <br> tags become newlines first, then all other tags are dropped:
				// "a<br/>b<b>c</b>" gives "a\nbc"; entities are left as written.
				texts.add(html.replaceAll("<br */?>", "\n").replaceAll("<[^>]*>", ""));
			} else if (web.getLastLoadedUrl() != null) {
				texts.add("[web page " + web.getLastLoadedUrl() + "]");
			}
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			texts.add(((TextView) v).getText().toString());
		} else if (v.getContentDescription() != null) {
			// Reached by views without text, including empty TextViews; the brackets set the
			// description apart from text on screen.
			texts.add("[" + v.getContentDescription() + "]");
		}
		// WebView is itself a ViewGroup, so its children are walked as well.
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), texts);
			}
		}
	}
}
