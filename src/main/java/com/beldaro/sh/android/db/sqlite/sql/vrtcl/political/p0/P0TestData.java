/*
 * Seeds the local database with sample canvassing data: a canvasser profile, a target profile, a
 * canvass transaction between them, and a questionnaire result on that transaction. Each method
 * opens its own writable connection through P0SQLiteOpenHelper and closes it before returning, so
 * chained calls never share a connection. addQuestionnaire1Result calls addCanvassTransaction,
 * which first calls addCanvasser and addTarget and then reads both profiles back by ss id. Calling
 * the last method therefore builds the whole chain.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

public class P0TestData {
	/**
	 * Writes the same ss id as addTarget, with the modified flag set as well.
	 */
	public static void addModifiedTarget(Activity activity) {
		P0FlattenedProfile p = new P0FlattenedProfile();
		p.setSsId(11262L);
		p.setRole(P0SysRoleDTO.Role.TARGET);
		p.setName("JANE SAMPLE");
		p.setMailingAddressLine1("100 EXAMPLE ST");
		p.setMailingCity("ANYTOWN");
		p.setMailingState("SC");
		p.setMailingZip("00000");
		p.setModified(true);

		SQLiteDatabase db = new P0SQLiteOpenHelper(activity).getWritableDatabase();
		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(db, p);
		SQLiteDatabaseUtil.closeConnection(db);
	}
	
	public static void addCanvasser(Activity activity) {
		P0FlattenedProfile p = new P0FlattenedProfile();
		p.setSsId(11258L);
		p.setRole(P0SysRoleDTO.Role.CANVASSER);
		p.setName("Joe Canvasser");
		
		SQLiteDatabase db = new P0SQLiteOpenHelper(activity).getWritableDatabase();
		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(db, p);
		SQLiteDatabaseUtil.closeConnection(db);
	}
	
	public static void addTarget(Activity activity) {
		P0FlattenedProfile p = new P0FlattenedProfile();
		p.setSsId(11262L);
		p.setRole(P0SysRoleDTO.Role.TARGET);
		p.setName("JANE SAMPLE");
		p.setMailingAddressLine1("100 EXAMPLE ST");
		p.setMailingCity("ANYTOWN");
		p.setMailingState("SC");
		p.setMailingZip("00000");
		
		SQLiteDatabase db = new P0SQLiteOpenHelper(activity).getWritableDatabase();
		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(db, p);
		SQLiteDatabaseUtil.closeConnection(db);
	}
	
	/**
	 * The ss ids 11258 and 11262 read back here must match the ones written by addCanvasser and
	 * addTarget. The profiles are loaded eagerly, so the transaction holds full profile objects.
	 * Returns the new transaction's id for addQuestionnaire1Result.
	 */
	public static long addCanvassTransaction(Activity activity) {
		addCanvasser(activity);
		addTarget(activity);
		
		SQLiteDatabase db = new P0SQLiteOpenHelper(activity).getWritableDatabase();
		P0FlattenedProfile canvasserProfile = P0FlattenedProfileDbOps.getInstance().getBySsId(db, 11258L, false);
		P0FlattenedProfile targetProfile = P0FlattenedProfileDbOps.getInstance().getBySsId(db, 11262L, false);
		
		P0CanvassTransaction ct = new P0CanvassTransaction();
		ct.setCanvasserFlattenedProfile(canvasserProfile);
		ct.setTargetFlattenedProfile(targetProfile);
		ct.setType(P0CanvassTypeDTO.Type.FIELD);
		ct.setOccurrenceDate(CalendarHelper.newCal());
		ct.setCreatedLocally(true);

		long id = P0CanvassTransactionDbOps.getInstance().insert(db, ct);
		SQLiteDatabaseUtil.closeConnection(db);
		return id;
	}
	
	/**
	 * The transaction is reloaded by id on a new connection because addCanvassTransaction closed
	 * its own. Only three answers are set before the insert.
	 */
	public static void addQuestionnaire1Result(Activity activity) {
		long ctId = addCanvassTransaction(activity);
		SQLiteDatabase db = new P0SQLiteOpenHelper(activity).getWritableDatabase();
		P0CanvassTransaction canvassTransaction = P0CanvassTransactionDbOps.getInstance().getById(db, ctId, false);
		
		P0Questionnaire1Result r = new P0Questionnaire1Result();
		r.setCanvassTransaction(canvassTransaction);
		r.setVotingForCandidate(true);
		r.setYardSign(false);
		r.setWillingToVolunteer(false);
		r.setCreatedLocally(true);
		
		P0Questionnaire1ResultDbOps.getInstance().insert(db, r);
		SQLiteDatabaseUtil.closeConnection(db);
	}
}
