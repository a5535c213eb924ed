/*
 * Stores form response drafts in table c0_f0_form_resp_draft, one row per draft. On write, the
 * shared XStream turns the entered values into XML; on read, a list parser turns that XML back
 * into values. Unlike c0_f0_form, nothing makes group and form unique, so a group can hold several
 * drafts of the same form, and a draft is found by its row id. All reads go through the private
 * get, which closes its cursor even when parsing fails.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.parser.xml.fb.f0.F0ComponentValueMapNodeParser;
import com.beldaro.smob.model.XStream;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table c0_f0_form_resp_draft; the values are kept as their XML. Every method uses
 * the caller's open database and leaves it open.
 */
public class Cache0F0FormRespDraftDbOps {

	public static final String TABLE_NAME = "c0_f0_form_resp_draft";

	/**
	 * get reads these columns by index, so the two must be kept in step.
	 */
	private static final String[] COLS = { "id", "grp_id", "form_id", "name", "dt_mdfd", "vals_xml" };

	private static final Cache0F0FormRespDraftDbOps instance = new Cache0F0FormRespDraftDbOps();

	public static Cache0F0FormRespDraftDbOps getInstance() {
		return instance;
	}

	public static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY,"
				+ "grp_id TEXT NOT NULL,form_id INTEGER NOT NULL,name TEXT,dt_mdfd INTEGER,vals_xml TEXT);");
	}

	/**
	 * The group's drafts, the latest first.
	 */
	public List<F0FormRespDraft> getByGrpId(SQLiteDatabase db, String grpId) {
		// Drafts with the same dt_mdfd come with the higher id first.
		return get(db, "grp_id=?", new String[] { grpId }, "dt_mdfd DESC, id DESC");
	}

	/**
	 * The draft, or null when there is none with this id.
	 */
	public F0FormRespDraft getById(SQLiteDatabase db, Long id) {
		List<F0FormRespDraft> l = get(db, "id=?", new String[] { String.valueOf(id) }, null);
		return l.size() > 0 ? l.get(0) : null;
	}

	/**
	 * Inserts a draft without an id and writes the new id back; updates one that has an id.
	 */
	public void insertOrUpdate(SQLiteDatabase db, F0FormRespDraft obj) {
		ContentValues values = new ContentValues();
		values.put("grp_id", obj.getGrpId());
		values.put("form_id", obj.getFormId());
		values.put("name", obj.getName());
		values.put("dt_mdfd", obj.getDateModified());
		values.put("vals_xml", XStream.getInstance().toXML(obj.getValues()));
		// A null id means the draft was never saved. After insertOrThrow the new row id goes back
		// onto obj, so a second call updates that row instead of adding another.
		if (obj.getId() == null) {
			obj.setId(db.insertOrThrow(TABLE_NAME, null, values));
		} else {
			// An id with no matching row updates nothing and adds nothing.
			db.update(TABLE_NAME, values, "id=?", new String[] { String.valueOf(obj.getId()) });
		}
	}

	public void deleteById(SQLiteDatabase db, Long id) {
		// Deleting an id that is not there changes nothing.
		db.delete(TABLE_NAME, "id=?", new String[] { String.valueOf(id) });
	}

	private List<F0FormRespDraft> get(SQLiteDatabase db, String where, String[] args, String orderBy) {
		List<F0FormRespDraft> result = new ArrayList<F0FormRespDraft>();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, COLS, where, args, null, null, orderBy);
			while (cursor.moveToNext()) {
				F0FormRespDraft obj = new F0FormRespDraft();
				obj.setId(cursor.getLong(0));
				obj.setGrpId(cursor.getString(1));
				obj.setFormId(cursor.getLong(2));
				obj.setName(cursor.getString(3));
				obj.setDateModified(cursor.getLong(4));
				// The stored XML is read as UTF-8 bytes and parsed into a list of
				// F0ComponentValueMapDTO. This parser must understand what XStream wrote in
				// insertOrUpdate, or saved drafts cannot be read back.
				obj.setValues(new DomParser<List<F0ComponentValueMapDTO>>(
						new ByteArrayInputStream(cursor.getString(5).getBytes(StandardCharsets.UTF_8)),
						new ListNodeParser<F0ComponentValueMapDTO>(new F0ComponentValueMapNodeParser())).parse());
				result.add(obj);
			}
		} finally {
			DatabaseUtil.closeCursor(cursor);
		}
		return result;
	}

}
