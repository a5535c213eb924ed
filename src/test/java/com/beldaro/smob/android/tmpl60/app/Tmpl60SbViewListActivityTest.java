/*
 * Opens the list screen for a screen id and checks what it shows and where its tiles lead. setUp
 * makes AsyncTask work run on the calling thread, and open idles the main looper, so when open
 * returns the screen has finished loading or has already finished. The first test reads the home
 * screen from the assets, opens the sub-screen that the first tile names, checks its title and
 * item texts, then checks the intents Tmpl60SbViewIntentHandler builds for two tiles. The second
 * opens an id the assets lack and expects the activity to finish with RESULT_VIEW_NOT_FOUND, then
 * shows that a configuration change arriving afterwards goes through without error.
 */
package com.beldaro.smob.android.tmpl60.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smalc.app.ViewAppContentPageActivity;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.android.tmpl60.widget.Tmpl60SbViewIntentHandler;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A screen opens by the id that the screen tile names; a missing id gives RESULT_VIEW_NOT_FOUND. */
@RunWith(RobolectricTestRunner.class)
public class Tmpl60SbViewListActivityTest {

	@Before
	public void setUp() {
		// Set before each test so that the loading task in open completes during idle() rather
		// than on a background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private Tmpl60SbViewListActivity open(long viewId) {
		// The screen id goes in as a long under "arg0", the same key and type the tile intents
		// below carry.
		Intent intent = new Intent().putExtra("arg0", viewId);
		Tmpl60SbViewListActivity acty = Robolectric.buildActivity(Tmpl60SbViewListActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return acty;
	}

	private static void texts(View v, List<String> out) {
		// Collects every TextView's text depth-first, hidden ones included.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		}
	}

	@Test
	public void theScreenTileOpensTheSubScreenWithItsItems() {
		// The activity is never set up; it only serves as the Context AssetHelper needs to read
		// the home screen.
		SbViewDTO home = new AssetHelper(Robolectric.buildActivity(Tmpl60SbViewListActivity.class).get()).openSbViewHome();
		// The id comes from the first tile's action, so the test follows whatever screen the
		// assets wire to it.
		Tmpl60SbViewListActivity acty = open(home.getChildren().get(0).getAction().getScreenView().getId());
		assertEquals("More", acty.getTitle().toString());
		List<String> shown = new ArrayList<>();
		texts(acty.getWindow().getDecorView(), shown);
		// Uses the collected list as the failure message, so a mismatch shows what the screen
		// really held.
		assertTrue(shown.toString(), shown.contains("Our Services") && shown.contains("Call the Office"));

		// The tiles go through Tmpl60SbViewIntentHandler: a screen by id for a result, a content page by id.
		new Tmpl60SbViewIntentHandler(acty).startActivity(home.getChildren().get(0), null);
		Intent next = shadowOf(acty).getNextStartedActivity();
		assertEquals(Tmpl60SbViewListActivity.class.getName(), next.getComponent().getClassName());
		// The -1 default tells a missing extra apart from a wrong id; 2000 is the screen id the
		// first tile names.
		assertEquals(2000L, next.getLongExtra("arg0", -1));
		// The thirteenth tile names a content page, so the handler starts
		// ViewAppContentPageActivity with page id 4001 instead of another list screen.
		new Tmpl60SbViewIntentHandler(acty).startActivity(home.getChildren().get(12), null);
		next = shadowOf(acty).getNextStartedActivity();
		assertEquals(ViewAppContentPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4001L, next.getLongExtra("arg0", -1));
	}

	@Test
	public void aMissingScreenIdFinishesWithViewNotFound() {
		Tmpl60SbViewListActivity acty = open(9999L);
		assertTrue(acty.isFinishing());
		assertEquals(SbViewListActivity.RESULT_VIEW_NOT_FOUND, shadowOf(acty).getResultCode());
		// turning the device then has no view to apply
		acty.onConfigurationChanged(new Configuration());
		// Runs work posted with up to 200 ms delay; the test passes as long as nothing throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}
}
