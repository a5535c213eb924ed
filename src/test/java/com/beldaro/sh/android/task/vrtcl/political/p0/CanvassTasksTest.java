/*
 * Drives the canvassing background work through a local SQLite database and a signed-in server
 * session. DownloadDataTask stores targets, canvasser and questionnaire results for a canvasser.
 * P0FlattenedProfileAddrDbOps turns stored targets into a walk list of distinct addresses.
 * CleanDataTask empties the tables. UploadDataService sends new and modified rows and writes back
 * what the server saved. setUp signs in before building rs and opening the database, and tearDown
 * closes that database. Tests that upload call pickCanvasser first so a canvasser row is stored
 * before results are created; rs reads the server side back to confirm what arrived.
 */
package com.beldaro.sh.android.task.vrtcl.political.p0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.sh.android.ShTestSupport;
import com.beldaro.sh.android.app.service.vrtcl.political.p0.UploadDataService;
import com.beldaro.sh.android.app.vrtcl.political.p0.cmmn.P0CustomIntent;
import com.beldaro.sh.android.app.vrtcl.political.p0.task.task0.UploadDataFailBroadcastReceiver;
import com.beldaro.sh.android.bl.helper.vrtcl.political.p0.P0Helper;
import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0CanvassTransactionDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileAddrDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0Questionnaire1ResultDbOps;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0ProfileDtoTransformer;
import com.beldaro.sh.android.model.vrtcl.political.p0.TargetAddrCriteria;
import com.beldaro.sh.android.net.vrtcl.political.p0.SecureP0CanvassDataRS;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Download, walk list, clean and upload against the replacement server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class CanvassTasksTest {

	/**
	 * The DbOps singletons are shared by all tests; they hold no rows themselves and act on the db
	 * passed to each call.
	 */
	private final P0FlattenedProfileDbOps profiles = P0FlattenedProfileDbOps.getInstance();
	private final P0Questionnaire1ResultDbOps results = P0Questionnaire1ResultDbOps.getInstance();
	/**
	 * A Robolectric activity serves as the Context for sign-in, the tasks, P0Helper and receiver
	 * registration.
	 */
	private Activity acty;
	private SecureP0CanvassDataRS rs;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		acty = Robolectric.buildActivity(Activity.class).setup().get();
		ShTestSupport.signIn(acty);
		rs = new SecureP0CanvassDataRS(acty, CdaAppData.instance.getCredentials(acty), CdaRsActivationProxy.class);
		// Each test opens a fresh helper and writable database; tearDown closes it.
		db = new P0SQLiteOpenHelper(acty).getWritableDatabase();
	}

	@After
	public void tearDown() {
		db.close();
	}

	/**
	 * Stores only the canvasser whose DTO id matches, upserted by ssId, because the transformer
	 * puts the server id into ssId and repeated calls must not add duplicate rows.
	 */
	private void pickCanvasser(long ssId) throws Exception {
		for (P0ProfileDTO dto : rs.getCanvassersAssociatedToUnlockedCanvassBlock()) {
			if (dto.getId() == ssId) {
				profiles.insertOrUpdateBySsId(db, P0ProfileDtoTransformer.transformToDbObj(dto));
			}
		}
	}

	/**
	 * Returns only the house numbers of the first page, in query order, so equality checks cover
	 * both membership and order; 20 rows is more than the stored addresses.
	 */
	private List<Integer> walkList(TargetAddrCriteria.Filter filter) {
		TargetAddrCriteria criteria = new TargetAddrCriteria();
		criteria.setFilter(filter);
		List<Integer> result = new ArrayList<Integer>();
		for (CAddress a : P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, criteria, 0, 20).getData()) {
			result.add(a.getAddressLine1Number());
		}
		return result;
	}

	/**
	 * Inserts the transaction before the result that points at it. Both are flagged as created
	 * locally, which is how the upload finds them as new records. The canvasser is taken from
	 * P0Helper and the date is the current time.
	 */
	private P0Questionnaire1Result newResult(P0FlattenedProfile target) {
		P0CanvassTransaction ct = new P0CanvassTransaction();
		ct.setCanvasserFlattenedProfile(P0Helper.getCanvasserProfile(acty));
		ct.setTargetFlattenedProfile(target);
		ct.setType(P0CanvassTypeDTO.Type.FIELD);
		ct.setOccurrenceDate(CalendarHelper.newCal());
		ct.setCreatedLocally(true);
		P0CanvassTransactionDbOps.getInstance().insert(db, ct);
		P0Questionnaire1Result q = new P0Questionnaire1Result();
		q.setCanvassTransaction(ct);
		q.setYardSign(true);
		q.setCreatedLocally(true);
		results.insert(db, q);
		return q;
	}

	/**
	 * handleIntent runs the service's work on the test thread, so its effects on db and server are
	 * visible as soon as upload returns.
	 */
	private void upload() {
		Robolectric.buildIntentService(UploadDataService.class, new Intent()).create().handleIntent();
	}

	/**
	 * Looks up a result of canvasser 11260 by server id, returning null when the server has none.
	 */
	private P0Questionnaire1ResultDTO serverResult(Long ssId) throws Exception {
		for (P0Questionnaire1ResultDTO r : rs.getQuestionnaire1ResultsByCanvasser(11260L)) {
			if (r.getId().equals(ssId)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Notes of the first target in 11260's block, which in these tests is the edited profile
	 * 11266.
	 */
	private String serverNotes() throws Exception {
		return P0ProfileDtoTransformer.transformToDbObj(rs.getUnlockedCanvassBlockTargetsByCanvasser(11260L)).get(0).getNotes();
	}

	@Test
	public void downloadStoresTargetsAndResultsForTheWalkListAndCleanEmptiesIt() throws Exception {
		new DownloadDataTask(acty).execute(11258L);
		// A second download of the same canvasser must not duplicate rows: there are still 4
		// targets afterwards.
		new DownloadDataTask(acty).execute(11258L);
		assertEquals(4, profiles.get(db, "role='TARGET'", true).size());
		P0Questionnaire1Result r = results.getBySsId(db, 900L, false);
		assertEquals("MARY ROE", r.getCanvassTransaction().getTargetFlattenedProfile().getName());
		assertEquals(Boolean.TRUE, r.getAddToMailList());
		assertEquals("Joe Canvasser", profiles.getByRole(db, P0SysRoleDTO.Role.CANVASSER, false).getName());

		assertEquals(List.of(100, 102, 104), walkList(TargetAddrCriteria.Filter.ALL));
		assertEquals(List.of(104), walkList(TargetAddrCriteria.Filter.VISITED));
		assertEquals(List.of(100, 102), walkList(TargetAddrCriteria.Filter.UNVISITED));
		// Default criteria with a page of 1 give the first address, 100; line2 is null, and the
		// target lookups by that address match both of its targets.
		CAddress at100 = P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, new TargetAddrCriteria(), 0, 1).getData().get(0);
		assertNull(at100.getAddressLine2());
		assertEquals(2, P0FlattenedProfileAddrDbOps.getTargetsAtAddr(db, at100, true).size());
		assertEquals(2, P0FlattenedProfileAddrDbOps.countTargetsAtAddr(db, at100));
		assertFalse(P0FlattenedProfileAddrDbOps.isTargetAddrVisited(db, at100));

		new CleanDataTask(acty).execute();
		// "1=1" is a where clause that matches every row, so this checks the clean removed every
		// profile, not just targets.
		assertTrue(profiles.get(db, "1=1", true).isEmpty());
		assertNull(results.getBySsId(db, 900L, true));
		assertTrue(walkList(TargetAddrCriteria.Filter.ALL).isEmpty());
	}

	@Test
	public void uploadSendsEditedTargetsAndNewAndChangedResultsAndTakesBackWhatTheServerSaved() throws Exception {
		pickCanvasser(11260L);
		new DownloadDataTask(acty).execute(11260L);
		P0FlattenedProfile pat = profiles.getBySsId(db, 11266L, false);
		// Marks the profile as being edited before changing it; the first upload below leaves it
		// alone while that flag is set.
		P0Helper.startEditP0FlattenedProfile(db, pat);
		pat.setNotes("Call after six");
		pat.setModified(true);
		profiles.updateById(db, pat);
		P0Questionnaire1Result q = newResult(pat);

		upload();
		// Server notes are still null: the modified profile was held back because it was being
		// edited, though the new result was sent.
		assertNull(serverNotes());
		q = results.getById(db, q.getId(), false);
		// After a successful upload the local rows are no longer created-locally or mid-save, and
		// the transaction now carries a server id.
		assertFalse(q.isCreatedLocally() || q.isRemoteSaving() || q.getCanvassTransaction().isCreatedLocally());
		assertNotEquals(Long.valueOf(-1), q.getCanvassTransaction().getSsId());
		assertEquals(Boolean.TRUE, serverResult(q.getSsId()).getYardSign());

		// Clearing the edit flag lets the next upload send the profile's notes along with the
		// changed result.
		pat.setEditing(false);
		profiles.updateById(db, pat);
		q.setYardSign(false);
		q.setModified(true);
		results.updateById(db, q);
		upload();
		assertEquals("Call after six", serverNotes());
		// Both the profile and the result drop their modified flags once the server has taken
		// them.
		assertFalse(profiles.getById(db, pat.getId(), false).isModified());
		assertEquals(Boolean.FALSE, serverResult(q.getSsId()).getYardSign());
		assertFalse(results.getById(db, q.getId(), false).isModified());
	}

	@Test
	public void serverFailureIsBroadcastToTheReceiverAndTheResultWaitsForTheNextUpload() throws Exception {
		// The receiver must be registered before the upload so the failure broadcast reaches it.
		acty.registerReceiver(new UploadDataFailBroadcastReceiver(), new IntentFilter(P0CustomIntent.ACTION_NOTIFY_UPLOAD_DATA_FAIL));
		pickCanvasser(11260L);
		P0FlattenedProfile stranger = new P0FlattenedProfile();
		// ssId 99999 is unknown to the server, so uploading a result for this target fails.
		stranger.setSsId(99999L);
		stranger.setRole(P0SysRoleDTO.Role.TARGET);
		profiles.insert(db, stranger);
		P0Questionnaire1Result q = newResult(stranger);

		upload();
		// Idling the main looper delivers the broadcast and lets the receiver show its dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Failed to upload data.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		q = results.getById(db, q.getId(), false);
		// On failure the result keeps its created-locally flag and loses the mid-save flags, so
		// the next upload will pick it up again, as the count of 1 confirms.
		assertTrue(q.isCreatedLocally());
		assertFalse(q.isRemoteSaving() || q.getCanvassTransaction().isRemoteSaving());
		assertEquals(1, results.getCreatedLocallyRcdsToRemoteSave(db, true).size());
	}
}
