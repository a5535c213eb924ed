/*
 * Stores and reads cached blank forms in table c0_f0_form through the caller's SQLiteDatabase.
 * list and getByFormId both go through the private get, which maps each cursor row onto a new
 * Cache0F0Form. insertOrUpdate first asks getByFormId whether the group already has the form, and
 * then either inserts or updates. The table's UNIQUE(grp_id, form_id) allows at most one row per
 * group and form. One shared instance serves all callers and holds no state.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table c0_f0_form. Every method uses the caller's open database and leaves it
 * open.
 */
public class Cache0F0FormDbOps {

	public static final String TABLE_NAME = "c0_f0_form";

	/**
	 * get reads the columns by index, so this order must match the cursor positions 0 to 4 used
	 * there.
	 */
	private static final String[] COLS = { "id", "grp_id", "form_id", "name", "form_xml" };

	private static final Cache0F0FormDbOps instance = new Cache0F0FormDbOps();

	public static Cache0F0FormDbOps getInstance() {
		return instance;
	}

	/**
	 * Called from Cache0SqliteOpenHelper.onCreate when the database file is first made.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY,"
				+ "grp_id TEXT NOT NULL,form_id INTEGER NOT NULL,name TEXT,form_xml TEXT,"
				+ "UNIQUE(grp_id,form_id));");
	}

	/**
	 * One page of the group's forms, sorted by name, with the group's total count.
	 */
	public BasePagingLoadResult<Cache0F0Form> list(SQLiteDatabase db, String grpId, int offset, int limit) {
		String[] args = { grpId };
		List<Cache0F0Form> data = get(db, "grp_id=?", args, "name, id",
				offset + "," + limit);
		// The total counts all of the group's rows, not just this page, so callers can work out
		// how many pages remain.
		int total = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME, "grp_id=?", args);
		return new BasePagingLoadResult<Cache0F0Form>(data, offset, total);
	}

	/**
	 * The group's copy of the form, or null when it is not cached.
	 */
	public Cache0F0Form getByFormId(SQLiteDatabase db, String grpId, Long formId) {
		List<Cache0F0Form> l = get(db, "grp_id=? and form_id=?",
				new String[] { grpId, String.valueOf(formId) }, null, null);
		return l.size() > 0 ? l.get(0) : null;
	}

	/**
	 * Upsert keyed on group and form id; the row keeps its id.
	 */
	public void insertOrUpdate(SQLiteDatabase db, Cache0F0Form obj) {
		ContentValues values = new ContentValues();
		values.put("grp_id", obj.getGrpId());
		values.put("form_id", obj.getFormId());
		values.put("name", obj.getName());
		values.put("form_xml", obj.getFormXml());
		// Looking the row up by group and form keeps its existing id. The update then replaces the
		// content in place instead of inserting a second row, which insertOrThrow would refuse
		// because of UNIQUE(grp_id, form_id).
		Cache0F0Form lkp = getByFormId(db, obj.getGrpId(), obj.getFormId());
		if (lkp == null) {
			obj.setId(db.insertOrThrow(TABLE_NAME, null, values));
		} else {
			obj.setId(lkp.getId());
			db.update(TABLE_NAME, values, "id=?", new String[] { String.valueOf(lkp.getId()) });
		}
	}

	private List<Cache0F0Form> get(SQLiteDatabase db, String where, String[] args, String orderBy, String limit) {
		List<Cache0F0Form> result = new ArrayList<Cache0F0Form>();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, COLS, where, args, null, null, orderBy, limit);
			while (cursor.moveToNext()) {
				Cache0F0Form obj = new Cache0F0Form();
				obj.setId(cursor.getLong(0));
				obj.setGrpId(cursor.getString(1));
				obj.setFormId(cursor.getLong(2));
				obj.setName(cursor.getString(3));
				obj.setFormXml(cursor.getString(4));
				result.add(obj);
			}
		} finally {
			DatabaseUtil.closeCursor(cursor);
		}
		return result;
	}

}
