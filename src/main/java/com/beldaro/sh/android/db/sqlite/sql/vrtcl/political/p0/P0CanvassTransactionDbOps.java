package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.BooleanLiteral;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Database operations for each {@code P0CanvassTransaction}.
 */
public class P0CanvassTransactionDbOps {

	/**
	 * Stateless singleton; all data lives in the SQLiteDatabase passed to each call.
	 */
	private static final P0CanvassTransactionDbOps instance = new P0CanvassTransactionDbOps();

	// Projection map for SQLiteQueryBuilder, same as column names.
	private static HashMap<String, String> getProjectMap() {

		HashMap<String, String> projectionMap = new HashMap<String, String>();

		projectionMap.put(P0CanvassTransactionDDL.Cols.ID, P0CanvassTransactionDDL.Cols.ID);
		projectionMap.put(P0CanvassTransactionDDL.Cols.SS_ID, P0CanvassTransactionDDL.Cols.SS_ID);
		projectionMap.put(P0CanvassTransactionDDL.Cols.CNVSSR_FLTNND_PRFL_ID, P0CanvassTransactionDDL.Cols.CNVSSR_FLTNND_PRFL_ID);
		projectionMap.put(P0CanvassTransactionDDL.Cols.TRGT_FLTNND_PRFL_ID, P0CanvassTransactionDDL.Cols.TRGT_FLTNND_PRFL_ID);
		projectionMap.put(P0CanvassTransactionDDL.Cols.CNVSS_TYPE, P0CanvassTransactionDDL.Cols.CNVSS_TYPE);
		projectionMap.put(P0CanvassTransactionDDL.Cols.OCCRRNC_DT, P0CanvassTransactionDDL.Cols.OCCRRNC_DT);
		
		projectionMap.put(P0CanvassTransactionDDL.Cols.MDFD, P0CanvassTransactionDDL.Cols.MDFD);
		projectionMap.put(P0CanvassTransactionDDL.Cols.CRTD_LCLLY, P0CanvassTransactionDDL.Cols.CRTD_LCLLY);
		projectionMap.put(P0CanvassTransactionDDL.Cols.RMT_SVNG, P0CanvassTransactionDDL.Cols.RMT_SVNG);

		return projectionMap;
	}

	/**
	 * includeKey decides whether id is written. Both profiles must be non-null. Type is stored by
	 * enum name and read back with valueOf, so renaming a constant makes older rows unreadable.
	 */
	private static ContentValues toContentValues(boolean includeKey,
			P0CanvassTransaction obj) {
		ContentValues result = new ContentValues();

		if (includeKey) {
			result.put(P0CanvassTransactionDDL.Cols.ID, obj.getId());
		}
		result.put(P0CanvassTransactionDDL.Cols.SS_ID, obj.getSsId());
		result.put(P0CanvassTransactionDDL.Cols.CNVSSR_FLTNND_PRFL_ID, obj.getCanvasserFlattenedProfile().getId());
		result.put(P0CanvassTransactionDDL.Cols.TRGT_FLTNND_PRFL_ID, obj.getTargetFlattenedProfile().getId());
		result.put(P0CanvassTransactionDDL.Cols.CNVSS_TYPE, obj.getType().name());
		result.put(P0CanvassTransactionDDL.Cols.OCCRRNC_DT, CalendarHelper.toString(obj.getOccurrenceDate()));
		
		// Flags are stored as BooleanLiteral names; SQLite does not enforce the CHARACTER(1)
		// length.
		result.put(P0CanvassTransactionDDL.Cols.MDFD, BooleanLiteral.toBooleanLiteral(obj.isModified()).name());
		result.put(P0CanvassTransactionDDL.Cols.CRTD_LCLLY, BooleanLiteral.toBooleanLiteral(obj.isCreatedLocally()).name());
		result.put(P0CanvassTransactionDDL.Cols.RMT_SVNG, BooleanLiteral.toBooleanLiteral(obj.isRemoteSaving()).name());

		return result;
	}

	public static P0CanvassTransactionDbOps getInstance() {
		return instance;
	}

	/**
	 * Inserts given {@code P0CanvassTransaction} if not existing; otherwise
	 * updates.
	 * 
	 * @param db
	 * @param obj
	 */
	public void insertOrUpdateBySsId(SQLiteDatabase db, P0CanvassTransaction obj) {

		// check if existing
		P0CanvassTransaction lkp = getBySsId(db, obj.getSsId(), true);
		if (lkp == null) {
			insert(db, obj);
		} else {
			// The local id is copied first because updateBySsId also writes the id column; without
			// it the row's id would be replaced by whatever obj held.
			obj.setId(lkp.getId());
			updateBySsId(db, obj);
		}
	}

	/**
	 * Insert.
	 * 
	 * @param db
	 * @param obj
	 * 
	 * @return
	 */
	public long insert(SQLiteDatabase db, P0CanvassTransaction obj) {
		// Id is left out so SQLite assigns it. insertOrThrow raises SQLException instead of
		// returning -1, e.g. when a NOT NULL value is missing.
		ContentValues values = toContentValues(false, obj);
		long id = db.insertOrThrow(P0CanvassTransactionDDL.TABLE_NAME, null, values);
		obj.setId(id);
		return id;
	}

	/**
	 * Updates all columns other than the id by primary key id.
	 * 
	 * @param db
	 * @param obj
	 */
	public void updateById(SQLiteDatabase db, P0CanvassTransaction obj) {
		ContentValues values = toContentValues(false, obj);
		String[] whereArgs = { String.valueOf(obj.getId()) };
		db.update(P0CanvassTransactionDDL.TABLE_NAME, values, "id=?", whereArgs);
	}

	/**
	 * Updates all columns by service side id.
	 * 
	 * @param db
	 * @param obj
	 */
	public void updateBySsId(SQLiteDatabase db, P0CanvassTransaction obj) {
		// Writes id as well, so obj must already carry the row's local id, as insertOrUpdateBySsId
		// ensures.
		ContentValues values = toContentValues(true, obj);
		String[] whereArgs = { String.valueOf(obj.getSsId()) };
		db.update(P0CanvassTransactionDDL.TABLE_NAME, values, "ss_id=?", whereArgs);
	}

	/**
	 * Retrieves by primary key column 'id'.
	 * 
	 * @param db
	 * @param id
	 * @param lazyLoad
	 * 
	 * @return
	 */
	public P0CanvassTransaction getById(SQLiteDatabase db, long id,
			boolean lazyLoad) {
		// The where text is built from the numeric argument, e.g. "id=42".
		List<P0CanvassTransaction> found = get(db, "id=" + id, lazyLoad);
		return found.size() > 0 ? found.get(0) : null;
	}

	/**
	 * Retrieve {@code P0CanvassTransaction} by service side id.
	 * 
	 * @param db
	 * @param ssId
	 * @param lazyLoad
	 * 
	 * @return
	 */
	public P0CanvassTransaction getBySsId(SQLiteDatabase db, long ssId,
			boolean lazyLoad) {
		List<P0CanvassTransaction> found = get(db, "ss_id=" + ssId, lazyLoad);
		return found.size() > 0 ? found.get(0) : null;
	}

	/**
	 * Retrieve {@code P0CanvassTransaction} by target profile id foreign key.
	 * 
	 * @param db
	 * @param trgtFltnndPrflId
	 * @param lazyLoad
	 * 
	 * @return
	 */
	public P0CanvassTransaction getByTrgtFltnndPrflId(SQLiteDatabase db,
			long trgtFltnndPrflId, boolean lazyLoad) {
		// Several transactions can target one profile; only the first row is kept, and with no
		// ORDER BY which row that is is not defined.
		List<P0CanvassTransaction> found = get(db, "trgt_fltnnd_prfl_id="
				+ trgtFltnndPrflId, lazyLoad);
		return found.size() > 0 ? found.get(0) : null;
	}

	/**
	 * Retrieves the {@code P0CanvassTransaction} objects matching the given
	 * where clause.
	 * 
	 * @param db
	 * @param inWhere
	 * @param lazyLoad
	 * @return list of {@code P0CanvassTransaction} objects.
	 */
	private List<P0CanvassTransaction> get(SQLiteDatabase db, String inWhere,
			boolean lazyLoad) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		qb.setTables(P0CanvassTransactionDDL.TABLE_NAME);
		qb.setProjectionMap(P0CanvassTransactionDbOps
				.getProjectMap());
		// inWhere goes into the SQL unchanged and without arguments, so callers must pass finished
		// SQL text.
		qb.appendWhere(inWhere);

		Cursor cursor = qb.query(db, null, // No projection
				null, // No selection
				null, null, // No selection args
				null, // No grouping
				null); // No sort

		List<P0CanvassTransaction> result = new ArrayList<P0CanvassTransaction>();

		int count = cursor.getCount();
		// The cursor starts before the first row, so moveToNext visits every row. A non-lazy load
		// runs further queries on db while this cursor is still open.
		if (count > 0) {
			while (cursor.moveToNext()) {
				result.add(load(db, cursor, lazyLoad));
			}
		}
		DatabaseUtil.closeCursor(cursor);

		return result;
	}

	/**
	 * Convert cursor row data to <code>P0CanvassTransaction</code> instances.
	 * 
	 * @param db
	 * @param cursor
	 * @param lazyLoad
	 * @return a filled <code>P0CanvassTransaction</code> instance.
	 */
	private P0CanvassTransaction load(SQLiteDatabase db, Cursor cursor,
			boolean lazyLoad) {

		// ordinal position of columns
		int idIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.ID);
		int ssIdIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.SS_ID);
		int canvasserFltnndPrflIdIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.CNVSSR_FLTNND_PRFL_ID);
		int trgtFltnndPrflIdIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.TRGT_FLTNND_PRFL_ID);
		int cnvssTypeIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.CNVSS_TYPE);
		int occrrncDtIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.OCCRRNC_DT);
		
		int mdfdIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.MDFD);
		int crtdLcllyIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.CRTD_LCLLY);
		int rmtSvngIDX = cursor.getColumnIndex(P0CanvassTransactionDDL.Cols.RMT_SVNG);

		P0CanvassTransaction result = new P0CanvassTransaction();

		// set nn attributes
		result.setId(cursor.getLong(idIDX));
		result.setSsId(cursor.getLong(ssIdIDX));

		long canvasserProfileID = cursor.getLong(canvasserFltnndPrflIdIDX);
		// Lazy mode sets a profile stub built from the id only; eager mode loads the full profile
		// and passes the same flag on.
		if (lazyLoad) {
			result.setCanvasserFlattenedProfile(P0FlattenedProfile
					.newLazyInstance(canvasserProfileID));
		} else {
			result.setCanvasserFlattenedProfile(P0FlattenedProfileDbOps
					.getInstance().getById(db, canvasserProfileID, lazyLoad));
		}

		long targetProfileID = cursor.getLong(trgtFltnndPrflIdIDX);
		if (lazyLoad) {
			result.setTargetFlattenedProfile(P0FlattenedProfile
					.newLazyInstance(targetProfileID));
		} else {
			result.setTargetFlattenedProfile(P0FlattenedProfileDbOps
					.getInstance().getById(db, targetProfileID, lazyLoad));
		}
		
		// valueOf throws IllegalArgumentException if the stored text is not a current Type name.
		result.setType(P0CanvassTypeDTO.Type.valueOf(cursor.getString(cnvssTypeIDX)));
		result.setOccurrenceDate(CalendarHelper.toCal(cursor.getString(occrrncDtIDX)));

		result.setModified(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(mdfdIDX))));
		result.setCreatedLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(crtdLcllyIDX))));
		result.setRemoteSaving(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(rmtSvngIDX))));

		return result;
	}

	/**
	 * Deletes all records from P0CanvassTransaction table.
	 * 
	 * @param db
	 */
	public void deleteAll(SQLiteDatabase db) {

		// Removes canvass rows only; profiles are the referenced side and stay untouched.
		String qs = "DELETE FROM " + P0CanvassTransactionDDL.TABLE_NAME;
		db.execSQL(qs);
	}

	/**
	 * Set remote saving to true or false
	 * 
	 * @param db
	 * @param id
	 * @param remoteSaving
	 */
	public void setRemoteSaving(SQLiteDatabase db, long id,
			boolean remoteSaving) {
		// Matches by local id, not ss_id. The flag goes in as a quoted text literal; id is a long,
		// so only digits are concatenated.
		String qs = "UPDATE " + P0CanvassTransactionDDL.TABLE_NAME
				+ " SET " + P0CanvassTransactionDDL.Cols.RMT_SVNG + " = '"
				+ BooleanLiteral.toBooleanLiteral(remoteSaving).name()
				+ "'  WHERE " + P0CanvassTransactionDDL.Cols.ID + " = " + id;

		db.execSQL(qs);
	}
}
