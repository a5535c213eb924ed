/*
 * Maps P0Questionnaire1Result objects to and from rows of the p0_qstnnr_1_rslt table. Writes go
 * through toContentValues, which stores each Boolean answer and status flag as a BooleanLiteral
 * name, and stores SQL NULL for an unanswered question. Reads go through get, which queries with a
 * where fragment and turns each cursor row into an object via load. The single-row lookups return
 * the first matching row or null, and the two upsert methods look a row up before they insert or
 * update. The four status columns (editing, modified, created locally, remote saving) decide which
 * rows the remote-save queries return.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.BooleanLiteral;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class P0Questionnaire1ResultDbOps {
	/**
	 * Holds no state, so every caller can use the one instance that getInstance returns.
	 */
	private static final P0Questionnaire1ResultDbOps instance = new P0Questionnaire1ResultDbOps();
	
	/**
	 * Maps each column to itself. Because get passes no projection, the query builder selects
	 * exactly these columns, so a new column must be added here as well as in load and
	 * toContentValues.
	 */
	private static HashMap<String,String> getProjectMap() {
		HashMap<String,String> projectionMap = new HashMap<String,String>();
		
		projectionMap.put("id","id");
		projectionMap.put("ss_id","ss_id");
		projectionMap.put("cnvss_trnsctn_id","cnvss_trnsctn_id");
		projectionMap.put("vt_fr_cnddt","vt_fr_cnddt");
		projectionMap.put("yrd_sgn","yrd_sgn");
		projectionMap.put("vlntr","vlntr");
		projectionMap.put("add_to_ml_lst","add_to_ml_lst");
		projectionMap.put("add_to_eml_lst","add_to_eml_lst");
		projectionMap.put("trgt_to_dr","trgt_to_dr");
		projectionMap.put("edtng","edtng");
		projectionMap.put("mdfd","mdfd");
		projectionMap.put("crtd_lclly","crtd_lclly");
		projectionMap.put("rmt_svng","rmt_svng");
		
		return projectionMap;
	}
	
	/**
	 * includeId is false for insert and updateById, so id is left out of the values. It is true
	 * for updateBySsId, which writes obj's id into the row. The canvass transaction must be
	 * non-null because its id fills cnvss_trnsctn_id.
	 */
	private static ContentValues toContentValues(boolean includeId,P0Questionnaire1Result obj) {
		ContentValues result = new ContentValues();
		
		if(includeId) {
			result.put("id", obj.getId());
		}
		result.put("ss_id", obj.getSsId());
		result.put("cnvss_trnsctn_id", obj.getCanvassTransaction().getId());
		
		// A null answer means the question was not answered and is stored as SQL NULL rather than
		// a false literal. load reads these six columns back with the nullable conversion.
		if(obj.getVotingForCandidate()!=null) {
			result.put("vt_fr_cnddt", BooleanLiteral.toBooleanLiteral(obj.getVotingForCandidate()).name());
		}
		else {
			result.putNull("vt_fr_cnddt");
		}
		
		if(obj.getYardSign()!=null) {
			result.put("yrd_sgn", BooleanLiteral.toBooleanLiteral(obj.getYardSign()).name());
		}
		else {
			result.putNull("yrd_sgn");
		}

		if(obj.getWillingToVolunteer()!=null) {
			result.put("vlntr", BooleanLiteral.toBooleanLiteral(obj.getWillingToVolunteer()).name());
		}
		else {
			result.putNull("vlntr");
		}

		if(obj.getAddToMailList()!=null) {
			result.put("add_to_ml_lst", BooleanLiteral.toBooleanLiteral(obj.getAddToMailList()).name());
		}
		else {
			result.putNull("add_to_ml_lst");
		}

		if(obj.getAddToEmailList()!=null) {
			result.put("add_to_eml_lst", BooleanLiteral.toBooleanLiteral(obj.getAddToEmailList()).name());
		}
		else {
			result.putNull("add_to_eml_lst");
		}

		if(obj.getTargetToDoor()!=null) {
			result.put("trgt_to_dr", BooleanLiteral.toBooleanLiteral(obj.getTargetToDoor()).name());
		}
		else {
			result.putNull("trgt_to_dr");
		}

		// The four status flags have no null branch here, and load has none for them either.
		result.put("edtng", BooleanLiteral.toBooleanLiteral(obj.isEditing()).name());
		result.put("mdfd", BooleanLiteral.toBooleanLiteral(obj.isModified()).name());
		result.put("crtd_lclly", BooleanLiteral.toBooleanLiteral(obj.isCreatedLocally()).name());
		result.put("rmt_svng", BooleanLiteral.toBooleanLiteral(obj.isRemoteSaving()).name());
		
		return result;
	}
	
	public static P0Questionnaire1ResultDbOps getInstance() {
		return instance;
	}
	
	/**
	 * Upsert keyed on ss id. The lookup is lazy, so no canvass transaction is fetched. On a hit,
	 * obj takes the stored id before updateBySsId, so writing id back leaves it unchanged. On a
	 * miss, insert sets obj's id to the new row id.
	 */
	public void insertOrUpdateBySsId(SQLiteDatabase db,P0Questionnaire1Result obj) {
		P0Questionnaire1Result lkp = getBySsId(db,obj.getSsId(),true);
		if(lkp==null) {
			insert(db,obj);
		}
		else {
			obj.setId(lkp.getId());
			updateBySsId(db,obj);
		}
	}
	
	/**
	 * insertOrThrow raises SQLException on failure instead of returning -1, so the id stored into
	 * obj is a real row id.
	 */
	public long insert(SQLiteDatabase db,P0Questionnaire1Result obj) {
		ContentValues values = toContentValues(false, obj);
		long id = db.insertOrThrow("p0_qstnnr_1_rslt", null, values);
		obj.setId(id);
		return id;
	}
	
	/**
	 * On a miss this inserts, and the database assigns a new id that replaces obj's id, so the row
	 * is not created under the id that was looked up.
	 */
	public void insertOrUpdateById(SQLiteDatabase db,P0Questionnaire1Result obj) {
		P0Questionnaire1Result lkp = getById(db, obj.getId(), true);
		if(lkp==null) {
			insert(db,obj);
		}
		else {
			updateById(db, obj);
		}
	}
	
	/**
	 * The id goes only into the where clause, and every other column is overwritten, including SQL
	 * NULL for unanswered questions. If no row has this id, nothing changes.
	 */
	public void updateById(SQLiteDatabase db,P0Questionnaire1Result obj) {
		ContentValues values = toContentValues(false, obj);
		String [] whereArgs = new String[] {String.valueOf(obj.getId())};
		db.update("p0_qstnnr_1_rslt", values, "id=?", whereArgs);
	}
	
	/**
	 * Matches on ss_id and also writes id, so obj's id must be set first, as insertOrUpdateBySsId
	 * does. Every row with this ss id is updated.
	 */
	public void updateBySsId(SQLiteDatabase db,P0Questionnaire1Result obj) {
		ContentValues values = toContentValues(true, obj);
		String [] whereArgs = new String[] {String.valueOf(obj.getSsId())};
		db.update("p0_qstnnr_1_rslt", values, "ss_id=?", whereArgs);
	}
	
	/**
	 * Picks rows created on this device that are not being saved remotely and not open for
	 * editing. The fragment reads crtd_lclly='T' and rmt_svng='F' and edtng='F'.
	 */
	public List<P0Questionnaire1Result> getCreatedLocallyRcdsToRemoteSave(SQLiteDatabase db,boolean lazyLoad) {
		String inWhere = "crtd_lclly='"+BooleanLiteral.T.name()+"'";
		inWhere += " and rmt_svng='"+BooleanLiteral.F.name()+"'";
		inWhere += " and edtng='"+BooleanLiteral.F.name()+"'";
		return get(db,inWhere,lazyLoad);
	}

	/**
	 * Uses the same filter on mdfd instead of crtd_lclly, so a row that is both created locally
	 * and modified matches both queries.
	 */
	public List<P0Questionnaire1Result> getModifiedRcdsToRemoteSave(SQLiteDatabase db,boolean lazyLoad) {
		String inWhere = "mdfd='"+BooleanLiteral.T.name()+"'";
		inWhere += " and rmt_svng='"+BooleanLiteral.F.name()+"'";
		inWhere += " and edtng='"+BooleanLiteral.F.name()+"'";
		return get(db,inWhere,lazyLoad);
	}

	/**
	 * Returns the first row in cursor order, or null when none match.
	 */
	public P0Questionnaire1Result getById(SQLiteDatabase db,long id,boolean lazyLoad) {
		List<P0Questionnaire1Result> l = get(db,"id="+id,lazyLoad);
		return l.size()>0 ? l.get(0) : null;
	}

	/**
	 * If several rows share an ss id, only the first one returned by the query is used.
	 */
	public P0Questionnaire1Result getBySsId(SQLiteDatabase db,long ssId,boolean lazyLoad) {
		List<P0Questionnaire1Result> l = get(db,"ss_id="+ssId,lazyLoad);
		return l.size()>0 ? l.get(0) : null;
	}
	
	/**
	 * Returns one result per canvass transaction, even when more rows reference it.
	 */
	public P0Questionnaire1Result getByCnvssTrnsctnId(SQLiteDatabase db,long cnvssTrnsctnId,boolean lazyLoad) {
		List<P0Questionnaire1Result> l = get(db,"cnvss_trnsctn_id="+cnvssTrnsctnId,lazyLoad);
		return l.size()>0 ? l.get(0) : null;
	}
	
	/**
	 * inWhere is appended to the WHERE clause as literal SQL, so its values must already be
	 * formatted (numbers bare, text quoted). There is no ORDER BY, so rows come back in whatever
	 * order SQLite returns them.
	 */
	private List<P0Questionnaire1Result> get(SQLiteDatabase db,String inWhere,boolean lazyLoad) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("p0_qstnnr_1_rslt");
		qb.setProjectionMap(getProjectMap());
		qb.appendWhere(inWhere);
		Cursor cursor = qb.query(db, null, null, null, null, null, null);
		
		List<P0Questionnaire1Result> result = new ArrayList<P0Questionnaire1Result>();
		
		// The cursor starts before the first row, so moveToNext both advances and ends the loop.
		// An empty result goes straight to the close and returns an empty list, not null.
		if(cursor.getCount()>0) {
			while(cursor.moveToNext()) {
				result.add(load(db,cursor, lazyLoad));
			}
		}
		
		DatabaseUtil.closeCursor(cursor);
		
		return result;
	}
	
	/**
	 * Reads the row at the cursor's current position. Column indices are looked up by name, so the
	 * order of the projection does not matter.
	 */
	private P0Questionnaire1Result load(SQLiteDatabase db,Cursor cursor,boolean lazyLoad) {
		int idColumnIndex = cursor.getColumnIndex("id");
		int ssIdColumnIndex = cursor.getColumnIndex("ss_id");
		int canvassTransactionIdColumnIndex = cursor.getColumnIndex("cnvss_trnsctn_id");
		int q1ColumnIndex = cursor.getColumnIndex("vt_fr_cnddt");
		int q2ColumnIndex = cursor.getColumnIndex("yrd_sgn");
		int q3ColumnIndex = cursor.getColumnIndex("vlntr");
		int q4ColumnIndex = cursor.getColumnIndex("add_to_ml_lst");
		int q5ColumnIndex = cursor.getColumnIndex("add_to_eml_lst");
		int q6ColumnIndex = cursor.getColumnIndex("trgt_to_dr");		
		int editingColumnIndex = cursor.getColumnIndex("edtng");
		int modifiedColumnIndex = cursor.getColumnIndex("mdfd");
		int createdLocallyColumnIndex = cursor.getColumnIndex("crtd_lclly");
		int remoteSavingColumnIndex = cursor.getColumnIndex("rmt_svng");
	
		P0Questionnaire1Result result = new P0Questionnaire1Result();
		
		result.setId(cursor.getLong(idColumnIndex));
		result.setSsId(cursor.getLong(ssIdColumnIndex));
		
		long canvassTransactionId = cursor.getLong(canvassTransactionIdColumnIndex);
		// A lazy load only wraps the foreign id. An eager load queries the canvass transaction
		// table and passes lazyLoad on, which is false here.
		if(lazyLoad) {
			result.setCanvassTransaction(P0CanvassTransaction.newLazyInstance(canvassTransactionId)); 
		}
		else {
			result.setCanvassTransaction(P0CanvassTransactionDbOps.getInstance().getById(db, canvassTransactionId, lazyLoad)); 
		}
		
		String q1 = cursor.getString(q1ColumnIndex);
		result.setVotingForCandidate(BooleanLiteral.toBooleanNullable(q1));

		String q2 = cursor.getString(q2ColumnIndex);
		result.setYardSign(BooleanLiteral.toBooleanNullable(q2));

		String q3 = cursor.getString(q3ColumnIndex);
		result.setWillingToVolunteer(BooleanLiteral.toBooleanNullable(q3));
		
		String q4 = cursor.getString(q4ColumnIndex);
		result.setAddToMailList(BooleanLiteral.toBooleanNullable(q4));

		String q5 = cursor.getString(q5ColumnIndex);
		result.setAddToEmailList(BooleanLiteral.toBooleanNullable(q5));
		
		String q6 = cursor.getString(q6ColumnIndex);
		result.setTargetToDoor(BooleanLiteral.toBooleanNullable(q6));
		
		// Unlike the six answers, the status flags are read without a nullable branch, so these
		// columns should always hold a literal name.
		result.setEditing(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(editingColumnIndex))));
		result.setModified(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(modifiedColumnIndex))));
		result.setCreatedLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(createdLocallyColumnIndex))));
		result.setRemoteSaving(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(remoteSavingColumnIndex))));
		
		return result;
	}
	
	/**
	 * Removes every row but keeps the table.
	 */
	public void deleteAll(SQLiteDatabase db) {
		String qs = "DELETE FROM p0_qstnnr_1_rslt";
		db.execSQL(qs);
	}
	
	/**
	 * Changes only the edtng flag of one row. While it is T, both remote-save queries skip the
	 * row.
	 */
	public void setEditing(SQLiteDatabase db,long id,boolean editing) {
		String qs = "UPDATE p0_qstnnr_1_rslt SET edtng = '"+BooleanLiteral.toBooleanLiteral(editing).name()+"' ";
		qs += " WHERE id = "+id;
		db.execSQL(qs);
	}
	
	/**
	 * Changes only the rmt_svng flag. While it is T, both remote-save queries skip the row; mdfd
	 * and crtd_lclly stay as they were.
	 */
	public void setRemoteSaving(SQLiteDatabase db,long id,boolean remoteSaving) {
		String qs = "UPDATE p0_qstnnr_1_rslt SET rmt_svng = '"+BooleanLiteral.toBooleanLiteral(remoteSaving).name()+"' ";
		qs += " WHERE id = "+id;
		db.execSQL(qs);
	}
	
}
