/*
 * Tests the P0 database operations directly on the database P0SQLiteOpenHelper opens, with a plain
 * Activity as Context. target() upserts a target profile by server id and returns it. visit()
 * records a field canvass between the stored canvasser and a target, so the canvasser must be
 * added first. numbers() lists distinct target addresses as street numbers under a filter and
 * sort. The tests cover upserts, upload filters that skip records being edited or saved,
 * questionnaire results and the visited view, walk-list order and paging, and dates stored in GMT.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.android.model.vrtcl.political.p0.TargetAddrCriteria;
import com.beldaro.sh.cmmn.GMTCalendarUtil;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sh_p0.db operations: upserts by server id, the upload filters, the visited view, the walk list. */
@RunWith(RobolectricTestRunner.class)
public class P0DbOpsTest {

	/**
	 * The Context passed to P0TestData, which writes to the same database.
	 */
	private Activity acty;
	private SQLiteDatabase db;
	private final P0FlattenedProfileDbOps profiles = P0FlattenedProfileDbOps.getInstance();

	@Before
	public void setUp() {
		acty = Robolectric.buildActivity(Activity.class).setup().get();
		db = new P0SQLiteOpenHelper(acty).getWritableDatabase();
	}

	@After
	public void tearDown() {
		// Each test's connection is closed after it.
		db.close();
	}

	private P0FlattenedProfile target(long ssId, int nbr, String route) {
		P0FlattenedProfile p = new P0FlattenedProfile();
		p.setSsId(ssId);
		p.setRole(P0SysRoleDTO.Role.TARGET);
		p.setMailingAddressLine1(nbr + " " + route);
		p.setMailingAddressLine1Number(nbr);
		p.setMailingAddressLine1Name(route);
		p.setMailingAddressLine2("");
		p.setMailingCity("ANYTOWN");
		p.setMailingState("SC");
		p.setMailingZip("00000");
		profiles.insertOrUpdateBySsId(db, p);
		return p;
	}

	private void visit(P0FlattenedProfile target) {
		P0CanvassTransaction ct = new P0CanvassTransaction();
		ct.setCanvasserFlattenedProfile(profiles.getByRole(db, P0SysRoleDTO.Role.CANVASSER, true));
		ct.setTargetFlattenedProfile(target);
		ct.setType(P0CanvassTypeDTO.Type.FIELD);
		// The visit is dated now; only its existence matters to the visited checks.
		ct.setOccurrenceDate(CalendarHelper.newCal());
		P0CanvassTransactionDbOps.getInstance().insert(db, ct);
	}

	private List<Integer> numbers(TargetAddrCriteria.Filter filter, TargetAddrCriteria.Sort sort) {
		TargetAddrCriteria criteria = new TargetAddrCriteria();
		criteria.setFilter(filter);
		criteria.setSort(sort);
		List<Integer> result = new ArrayList<Integer>();
		// First page of at most 10 addresses.
		for (CAddress a : P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, criteria, 0, 10).getData()) {
			result.add(a.getAddressLine1Number());
		}
		return result;
	}

	@Test
	public void upsertsBySsIdAndFiltersWhatToUpload() {
		P0TestData.addTarget(acty);
		P0TestData.addModifiedTarget(acty);
		P0TestData.addCanvasser(acty);
		List<P0FlattenedProfile> modified = profiles.getModifiedRcdsToRemoteSave(db, false);
		assertEquals(1, modified.size());
		P0FlattenedProfile p = modified.get(0);
		assertEquals("100 EXAMPLE ST", p.getMailingAddressLine1());
		// Three adds leave two rows, so the modified target reused the first target's row, matched
		// by server id.
		assertEquals(2, profiles.get(db, "1=1", true).size());
		assertEquals("Joe Canvasser", profiles.getByRole(db, P0SysRoleDTO.Role.CANVASSER, false).getName());

		// A record flagged as being edited is left out of the upload list.
		profiles.setEditing(db, p.getId(), true);
		assertTrue(profiles.getModifiedRcdsToRemoteSave(db, false).isEmpty());
		profiles.setEditing(db, p.getId(), false);
		// With editing cleared, the remote-saving flag keeps it out as well, and that flag is
		// stored.
		profiles.setRemoteSaving(db, p.getId(), true);
		assertTrue(profiles.getModifiedRcdsToRemoteSave(db, false).isEmpty());
		assertTrue(profiles.getById(db, p.getId(), false).isRemoteSaving());
	}

	@Test
	public void storesQuestionnaireResultsAndTheVisitedView() {
		P0TestData.addQuestionnaire1Result(acty);
		P0Questionnaire1ResultDbOps results = P0Questionnaire1ResultDbOps.getInstance();
		List<P0Questionnaire1Result> created = results.getCreatedLocallyRcdsToRemoteSave(db, false);
		assertEquals(1, created.size());
		P0Questionnaire1Result r = created.get(0);
		assertEquals(Boolean.TRUE, r.getVotingForCandidate());
		assertEquals(Boolean.FALSE, r.getYardSign());
		// An unanswered question stays null rather than false.
		assertNull(r.getAddToMailList());
		assertEquals("JANE SAMPLE", r.getCanvassTransaction().getTargetFlattenedProfile().getName());
		assertTrue(r.getCanvassTransaction().isCreatedLocally());
		// A locally created result is offered as created, not as modified.
		assertTrue(results.getModifiedRcdsToRemoteSave(db, false).isEmpty());

		r.setSsId(900L);
		r.setModified(true);
		// Giving the result server id 900 lets the upsert below find it.
		results.updateById(db, r);
		P0Questionnaire1Result again = new P0Questionnaire1Result();
		again.setSsId(900L);
		again.setCanvassTransaction(r.getCanvassTransaction());
		again.setModified(true);
		// The upsert matches by server id, so it updates r's row and takes r's id; because again
		// has no answer, the stored answer becomes null.
		results.insertOrUpdateBySsId(db, again);
		assertEquals(r.getId(), again.getId());
		assertNull(results.getBySsId(db, 900L, true).getVotingForCandidate());
		assertEquals(1, results.getModifiedRcdsToRemoteSave(db, false).size());
		// As with profiles, a result being saved remotely leaves the upload list.
		results.setRemoteSaving(db, r.getId(), true);
		assertTrue(results.getModifiedRcdsToRemoteSave(db, false).isEmpty());

		P0FlattenedProfile jane = profiles.getBySsId(db, 11262L, false);
		// The target P0TestData added is visited through the questionnaire's transaction, so no
		// target is unvisited until the new one below.
		assertTrue(profiles.isTargetVisited(db, jane));
		assertEquals(0, profiles.countUnvisitedTargets(db));
		target(11263L, 102, "EXAMPLE ST");
		assertEquals(1, profiles.countUnvisitedTargets(db));
	}

	@Test
	public void walkListListsDistinctAddressesByVisitAndStreetNumber() {
		P0TestData.addCanvasser(acty);
		P0FlattenedProfile jane = target(1, 100, "EXAMPLE ST");
		// Same number with the street in lower case: the listing treats it as the same address, so
		// 100 appears once yet holds 2 targets.
		target(2, 100, "example st");
		target(3, 104, "EXAMPLE ST");
		visit(target(4, 102, "EXAMPLE ST"));
		visit(jane);

		assertEquals(List.of(100, 102, 104), numbers(TargetAddrCriteria.Filter.ALL, TargetAddrCriteria.Sort.ASC_ST_NBR));
		assertEquals(List.of(104, 102, 100), numbers(TargetAddrCriteria.Filter.ALL, TargetAddrCriteria.Sort.DESC_ST_NBR));
		assertEquals(List.of(100, 102), numbers(TargetAddrCriteria.Filter.VISITED, TargetAddrCriteria.Sort.ASC_ST_NBR));
		// An address is listed as visited if any target there was visited and as unvisited if any
		// was not, so 100 appears in both lists.
		assertEquals(List.of(104, 100), numbers(TargetAddrCriteria.Filter.UNVISITED, TargetAddrCriteria.Sort.DESC_ST_NBR));

		// Offset 1, limit 1 under default criteria gives the second of the 3 addresses in
		// ascending order.
		PagingLoadResult<CAddress> page = P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, new TargetAddrCriteria(), 1, 1);
		assertEquals(3, page.getTotalLength());
		CAddress addr = page.getData().get(0);
		assertEquals("102 EXAMPLE ST", addr.getAddressLine1());
		assertTrue(P0FlattenedProfileAddrDbOps.isTargetAddrVisited(db, addr));

		CAddress at100 = P0FlattenedProfileAddrDbOps.getDistinctTargetAddrs(db, new TargetAddrCriteria(), 0, 1).getData().get(0);
		assertEquals(2, P0FlattenedProfileAddrDbOps.countTargetsAtAddr(db, at100));
		assertEquals(2, P0FlattenedProfileAddrDbOps.getTargetsAtAddr(db, at100, true).size());
		// Only one of the two targets at 100 was visited, so the address as a whole does not count
		// as visited.
		assertFalse(P0FlattenedProfileAddrDbOps.isTargetAddrVisited(db, at100));
	}

	@Test
	public void writesAndReadsDatesInGmtWhateverTheDefaultZone() throws Exception {
		// The default zone is process-wide, so it is restored in finally to keep later tests
		// unaffected.
		TimeZone zone = TimeZone.getDefault();
		// A non-GMT default zone shows the stored text does not follow it.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			P0CanvassTransaction ct = new P0CanvassTransaction();
			ct.setCanvasserFlattenedProfile(target(1, 100, "EXAMPLE ST"));
			ct.setTargetFlattenedProfile(target(2, 102, "EXAMPLE ST"));
			ct.setType(P0CanvassTypeDTO.Type.FIELD);
			ct.setOccurrenceDate(CalendarHelper.toCal(1765800005000L));
			P0CanvassTransactionDbOps.getInstance().insert(db, ct);
			// The column holds formatted text with a GMT suffix; the query reads the only
			// transaction row.
			assertEquals("2025-12-15 12:00:05 GMT", DatabaseUtils.stringForQuery(db, "SELECT occrrnc_dt FROM p0_cnvss_trnsctn", null));
			// Parsing that text without the suffix gives back the same milliseconds, so
			// GMTCalendarUtil reads it as GMT despite the default zone.
			assertEquals(1765800005000L, GMTCalendarUtil.toCal("yyyy-MM-dd HH:mm:ss", "2025-12-15 12:00:05").getTimeInMillis());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
