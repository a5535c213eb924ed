/*
 * Keeps forms and form-response drafts in the local cache database, scoped by group id. Every
 * method builds a fresh Cache0SqliteOpenHelper, takes a readable or writable database, and
 * delegates to the DbOps singleton for that table. The connection is closed in finally, so it is
 * released even when the operation throws. Forms are written as XML produced by XStream and read
 * back with F0FormNodeParser, so those two formats must stay in step.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespDraftDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.XStream;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The local cache of forms and drafts. Each call opens its own database and closes it before
 * returning.
 */
public class Cache0Helper {

	private Context context;

	public Cache0Helper(Context context) {
		this.context = context;
	}

	public List<F0FormRespDraft> getF0FormRespDraftsByGroupId(String grpId) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		try {
			// The list is built while the database is open; finally closes the database only after
			// the return value has been computed.
			return Cache0F0FormRespDraftDbOps.getInstance().getByGrpId(db, grpId);
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

	/**
	 * The draft, or null when there is none with this id.
	 */
	public F0FormRespDraft getF0FormRespDraft(Long id) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		try {
			return Cache0F0FormRespDraftDbOps.getInstance().getById(db, id);
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

	/**
	 * Stamps the draft with the current time and saves it; a new draft gets its id here.
	 */
	public void saveF0FormRespDraft(F0FormRespDraft draft) {
		// The stamp is set before the database is opened, so it is already on the object even if
		// the write then fails.
		draft.setDateModified(System.currentTimeMillis());
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		try {
			Cache0F0FormRespDraftDbOps.getInstance().insertOrUpdate(db, draft);
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

	public void deleteF0FormRespDraft(Long id) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		try {
			Cache0F0FormRespDraftDbOps.getInstance().deleteById(db, id);
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

	/**
	 * Keeps the form for the group, replacing the copy cached before.
	 */
	public void cacheF0Form(String grpId, F0FormDTO form) {
		// Only the group, form id, name and XML go into their own columns. Every other field of
		// the form survives only inside the XML.
		Cache0F0Form obj = new Cache0F0Form();
		obj.setGrpId(grpId);
		obj.setFormId(form.getId());
		obj.setName(form.getName());
		// XStream serializes the whole DTO here, and getCachedF0Form parses it back with
		// F0FormNodeParser. That parser must accept whatever XStream writes.
		obj.setFormXml(XStream.getInstance().toXML(form));
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		try {
			Cache0F0FormDbOps.getInstance().insertOrUpdate(db, obj);
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

	/**
	 * The group's cached copy of the form, or null when it is not cached.
	 */
	public F0FormDTO getCachedF0Form(String grpId, Long formId) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		try {
			Cache0F0Form obj = Cache0F0FormDbOps.getInstance().getByFormId(db, grpId, formId);
			// The stored XML is encoded as UTF-8 bytes for DomParser. Parsing works on the row
			// already loaded in memory, and it finishes before finally closes the database.
			return obj == null ? null : new DomParser<F0FormDTO>(
					new ByteArrayInputStream(obj.getFormXml().getBytes(StandardCharsets.UTF_8)),
					new F0FormNodeParser()).parse();
		} finally {
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

}
