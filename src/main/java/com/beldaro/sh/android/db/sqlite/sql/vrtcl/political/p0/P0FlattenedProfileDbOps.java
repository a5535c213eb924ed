/*
 * Maps P0FlattenedProfile objects to and from rows of the p0_fltnnd_prfl table, which holds each
 * profile's role, contact and mailing-address fields and four T/F sync flags in one row. Writes
 * build ContentValues in toContentValues. The insertOrUpdate methods first do a lazy lookup, then
 * choose between insert and the matching update. Each finder only builds a raw WHERE fragment and
 * hands it to get(). Two further queries use the transaction table p0_cnvss_trnsctn and the view
 * vw_p0_flt_prfl_vstd to tell whether a target has been visited.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.BooleanLiteral;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single shared instance for the p0_fltnnd_prfl table. Every profile read goes through get(), and
 * load() turns each row into an object.
 */
public class P0FlattenedProfileDbOps {
   /**
    * Tag for the debug log of the query built in isTargetVisited; it is only written when debug
    * logging is enabled for this tag.
    */
   public static final String LOG_TAG = P0FlattenedProfileDbOps.class.getSimpleName();
   /**
    * Eager, stateless singleton; the private constructor forces callers through getInstance().
    */
   private static final P0FlattenedProfileDbOps INSTANCE = new P0FlattenedProfileDbOps();

   /**
    * Identity column map for SQLiteQueryBuilder. get() passes a null column list, so only the
    * columns named here reach the cursor. The ma_* columns that load() reads are not listed here
    * and must come from the merged address map.
    */
   private static HashMap<String, String> getProjectMap() {
      HashMap<String, String> projectionMap = new HashMap<>();
      projectionMap.put("id", "id");
      projectionMap.put("ss_id", "ss_id");
      projectionMap.put("role", "role");
      projectionMap.put("name", "name");
      projectionMap.put("ph_nmbr", "ph_nmbr");
      projectionMap.put("eml", "eml");
      projectionMap.putAll(P0FlattenedProfileAddrDbOps.getMailAddrProjectMap());
      projectionMap.put("nts", "nts");
      projectionMap.put("mdfd", "mdfd");
      projectionMap.put("crtd_lclly", "crtd_lclly");
      projectionMap.put("edtng", "edtng");
      projectionMap.put("rmt_svng", "rmt_svng");
      return projectionMap;
   }

   /**
    * includeId decides whether the id column is written. insert and updateById pass false: SQLite
    * assigns the id on insert, and updateById already targets it in the WHERE clause. updateBySsId
    * passes true, so the id copied in insertOrUpdateBySsId is written back. The role is stored by
    * enum name and must not be null. Each boolean is stored as the name of its BooleanLiteral.
    */
   private static ContentValues toContentValues(boolean includeId, P0FlattenedProfile obj) {
      ContentValues result = new ContentValues();
      if (includeId) {
         result.put("id", obj.getId());
      }

      result.put("ss_id", obj.getSsId());
      result.put("role", obj.getRole().name());
      result.put("name", obj.getName());
      result.put("ph_nmbr", obj.getPhoneNumber());
      result.put("eml", obj.getEmail());
      result.put("ma_ln_1", obj.getMailingAddressLine1());
      result.put("ma_ln_1_nmbr", obj.getMailingAddressLine1Number());
      result.put("ma_ln_1_nm", obj.getMailingAddressLine1Name());
      result.put("ma_ln_2", obj.getMailingAddressLine2());
      result.put("ma_cty", obj.getMailingCity());
      result.put("ma_st", obj.getMailingState());
      result.put("ma_zp", obj.getMailingZip());
      result.put("nts", obj.getNotes());
      result.put("mdfd", BooleanLiteral.toBooleanLiteral(obj.isModified()).name());
      result.put("crtd_lclly", BooleanLiteral.toBooleanLiteral(obj.isCreatedLocally()).name());
      result.put("edtng", BooleanLiteral.toBooleanLiteral(obj.isEditing()).name());
      result.put("rmt_svng", BooleanLiteral.toBooleanLiteral(obj.isRemoteSaving()).name());
      return result;
   }

   public static P0FlattenedProfileDbOps getInstance() {
      return INSTANCE;
   }

   private P0FlattenedProfileDbOps() {
   }

   /**
    * A lookup miss leads to insert, which ignores obj's current id and overwrites it with the one
    * SQLite generates. Example: obj with id 7 and no row 7 in the table gets inserted and takes
    * the new row id.
    */
   public void insertOrUpdateById(SQLiteDatabase db, P0FlattenedProfile obj) {
      P0FlattenedProfile lookup = this.getById(db, obj.getId(), true);
      if (lookup == null) {
         this.insert(db, obj);
      } else {
         this.updateById(db, obj);
      }

   }

   /**
    * Matches on the server-side ss_id. getBySsId returns null for a null or -1 ss_id, so such
    * objects are always inserted. On a match, obj takes the existing local id, so the update keeps
    * that row's id unchanged.
    */
   public void insertOrUpdateBySsId(SQLiteDatabase db, P0FlattenedProfile obj) {
      P0FlattenedProfile lookup = this.getBySsId(db, obj.getSsId(), true);
      if (lookup == null) {
         this.insert(db, obj);
      } else {
         obj.setId(lookup.getId());
         this.updateBySsId(db, obj);
      }

   }

   /**
    * insertOrThrow raises SQLException instead of returning -1. The generated row id is stored on
    * obj as well as returned.
    */
   public long insert(SQLiteDatabase db, P0FlattenedProfile obj) {
      ContentValues values = toContentValues(false, obj);
      long id = db.insertOrThrow("p0_fltnnd_prfl", null, values);
      obj.setId(id);
      return id;
   }

   /**
    * Every column except id is rewritten from obj, including all four sync flags.
    */
   public void updateById(SQLiteDatabase db, P0FlattenedProfile obj) {
      ContentValues values = toContentValues(false, obj);
      String[] whereArgs = new String[]{String.valueOf(obj.getId())};
      db.update("p0_fltnnd_prfl", values, "id=?", whereArgs);
   }

   /**
    * Rewrites the id column too, with the value insertOrUpdateBySsId copied from the matching row.
    */
   public void updateBySsId(SQLiteDatabase db, P0FlattenedProfile obj) {
      ContentValues values = toContentValues(true, obj);
      String[] whereArgs = new String[]{String.valueOf(obj.getSsId())};
      db.update("p0_fltnnd_prfl", values, "ss_id=?", whereArgs);
   }

   /**
    * Returns the first matching row, or null when the id has no row.
    */
   public P0FlattenedProfile getById(SQLiteDatabase db, long id, boolean lazyLoad) {
      List<P0FlattenedProfile> list = this.get(db, "id=" + id, lazyLoad);
      return list.size() > 0 ? list.get(0) : null;
   }

   public P0FlattenedProfile getBySsId(SQLiteDatabase db, Long p0ProfileId, boolean lazyLoad) {
      // Null and -1 both mean there is no server id yet. The method returns null without running a
      // query.
      if (p0ProfileId != null && !p0ProfileId.equals(-1L)) {
         List<P0FlattenedProfile> list = this.get(db, "ss_id=" + p0ProfileId, lazyLoad);
         return list.size() > 0 ? list.get(0) : null;
      } else {
         return null;
      }
   }

   /**
    * The role is compared by enum name, the same form toContentValues stores. Only the first
    * matching row is returned.
    */
   public P0FlattenedProfile getByRole(SQLiteDatabase db, P0SysRoleDTO.Role role, boolean lazyLoad) {
      List<P0FlattenedProfile> list = this.get(db, "role='" + role.name() + "'", lazyLoad);
      return list.size() > 0 ? list.get(0) : null;
   }

   /**
    * Selects rows ready to upload: modified (T), not already being sent (rmt_svng F) and not open
    * for editing (edtng F).
    */
   public List<P0FlattenedProfile> getModifiedRcdsToRemoteSave(SQLiteDatabase db, boolean lazyLoad) {
      String inWhere = "mdfd='" + BooleanLiteral.T.name() + "'";
      inWhere = inWhere + " and rmt_svng='" + BooleanLiteral.F.name() + "'";
      inWhere = inWhere + " and edtng='" + BooleanLiteral.F.name() + "'";
      return this.get(db, inWhere, lazyLoad);
   }

   /**
    * Rows whose crtd_lclly flag is T.
    */
   public List<P0FlattenedProfile> getLocallyInserted(SQLiteDatabase db, boolean lazyLoad) {
      return this.get(db, "crtd_lclly='" + BooleanLiteral.T.name() + "'", lazyLoad);
   }

   /**
    * Counts TARGET-role profiles that no p0_cnvss_trnsctn row references through
    * trgt_fltnnd_prfl_id. The count is the number of rows the cursor returns, not a SQL COUNT. For
    * example, 3 targets with one transaction against one of them give 2.
    */
   public int countUnvisitedTargets(SQLiteDatabase db) {
      StringBuilder qsBuilder = new StringBuilder();
      qsBuilder.append("SELECT t1.").append("id");
      qsBuilder.append(" FROM ").append("p0_fltnnd_prfl").append(" t1 ");
      qsBuilder.append(" WHERE ");
      qsBuilder.append("role").append(" ='").append(P0SysRoleDTO.Role.TARGET.name()).append("' ");
      qsBuilder.append(" AND NOT EXISTS (SELECT t2.id FROM p0_cnvss_trnsctn t2 WHERE t2.trgt_fltnnd_prfl_id = t1.id) ");
      String qs = qsBuilder.toString();
      Cursor cursor = db.rawQuery(qs, null);
      int result = cursor.getCount();
      DatabaseUtil.closeCursor(cursor);
      return result;
   }

   /**
    * A profile counts as visited when the view vw_p0_flt_prfl_vstd has a row with the profile's
    * id.
    */
   public boolean isTargetVisited(SQLiteDatabase db, P0FlattenedProfile profile) {
      String qs = " SELECT v1.id FROM vw_p0_flt_prfl_vstd v1  WHERE  v1.id = " + profile.getId();
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
         Log.d(LOG_TAG, qs);
      }

      Cursor cursor = db.rawQuery(qs, null);
      boolean visited = cursor.getCount() > 0;
      DatabaseUtil.closeCursor(cursor);
      return visited;
   }

   /**
    * inWhere is appended as raw SQL, so callers must write quoted literals themselves, as the role
    * and flag finders do. With no matching rows the method returns an empty list, never null.
    */
   public List<P0FlattenedProfile> get(SQLiteDatabase db, String inWhere, boolean lazyLoad) {
      SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
      qb.setTables("p0_fltnnd_prfl");
      qb.setProjectionMap(getProjectMap());
      qb.appendWhere(inWhere);
      Cursor cursor = qb.query(db, null, null, null, null, null, null);
      List<P0FlattenedProfile> result = new ArrayList<>();
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            result.add(this.load(db, cursor, lazyLoad));
         }
      }

      DatabaseUtil.closeCursor(cursor);
      return result;
   }

   /**
    * Looks up each column index by name on every row. A column left out of the projection map
    * gives index -1 here.
    */
   private P0FlattenedProfile load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
      int idColumnIndex = cursor.getColumnIndex("id");
      int ssIdColumnIndex = cursor.getColumnIndex("ss_id");
      int roleColumnIndex = cursor.getColumnIndex("role");
      int nameColumnIndex = cursor.getColumnIndex("name");
      int phoneNumberColumnIndex = cursor.getColumnIndex("ph_nmbr");
      int emailColumnIndex = cursor.getColumnIndex("eml");
      int mailingAddressLine1ColumnIndex = cursor.getColumnIndex("ma_ln_1");
      int mailingAddressLine1NumberColumnIndex = cursor.getColumnIndex("ma_ln_1_nmbr");
      int mailingAddressLine1NameColumnIndex = cursor.getColumnIndex("ma_ln_1_nm");
      int mailingAddressLine2ColumnIndex = cursor.getColumnIndex("ma_ln_2");
      int mailingCityColumnIndex = cursor.getColumnIndex("ma_cty");
      int mailingStateColumnIndex = cursor.getColumnIndex("ma_st");
      int mailingZipColumnIndex = cursor.getColumnIndex("ma_zp");
      int notesColumnIndex = cursor.getColumnIndex("nts");
      int editingColumnIndex = cursor.getColumnIndex("edtng");
      int modifiedColumnIndex = cursor.getColumnIndex("mdfd");
      int createdLocallyColumnIndex = cursor.getColumnIndex("crtd_lclly");
      int remoteSavingColumnIndex = cursor.getColumnIndex("rmt_svng");
      P0FlattenedProfile result = new P0FlattenedProfile();
      result.setId(cursor.getLong(idColumnIndex));
      result.setSsId(cursor.getLong(ssIdColumnIndex));
      // The stored role text must match a constant name exactly, or valueOf throws
      // IllegalArgumentException.
      result.setRole(P0SysRoleDTO.Role.valueOf(cursor.getString(roleColumnIndex)));
      result.setName(cursor.getString(nameColumnIndex));
      result.setPhoneNumber(cursor.getString(phoneNumberColumnIndex));
      result.setEmail(cursor.getString(emailColumnIndex));
      result.setMailingAddressLine1(cursor.getString(mailingAddressLine1ColumnIndex));
      // Unlike the other address fields, the street number is read as an int.
      result.setMailingAddressLine1Number(cursor.getInt(mailingAddressLine1NumberColumnIndex));
      result.setMailingAddressLine1Name(cursor.getString(mailingAddressLine1NameColumnIndex));
      result.setMailingAddressLine2(cursor.getString(mailingAddressLine2ColumnIndex));
      result.setMailingCity(cursor.getString(mailingCityColumnIndex));
      result.setMailingState(cursor.getString(mailingStateColumnIndex));
      result.setMailingZip(cursor.getString(mailingZipColumnIndex));
      result.setNotes(cursor.getString(notesColumnIndex));
      // Each flag goes from its stored T/F text to a BooleanLiteral and then to a boolean, the
      // reverse of toContentValues.
      result.setEditing(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(editingColumnIndex))));
      result.setModified(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(modifiedColumnIndex))));
      result.setCreatedLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(createdLocallyColumnIndex))));
      result.setRemoteSaving(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(remoteSavingColumnIndex))));
      return result;
   }

   /**
    * Deletes every row with no WHERE clause.
    */
   public void deleteAll(SQLiteDatabase db) {
      String qs = "DELETE FROM p0_fltnnd_prfl";
      db.execSQL(qs);
   }

   /**
    * Changes only the edtng flag of one row and leaves the other columns as they are.
    */
   public void setEditing(SQLiteDatabase db, long id, boolean editing) {
      String qs = "UPDATE p0_fltnnd_prfl SET edtng = '" + BooleanLiteral.toBooleanLiteral(editing).name() + "'  WHERE id = " + id;
      db.execSQL(qs);
   }

   /**
    * Changes only rmt_svng. While it is T, getModifiedRcdsToRemoteSave skips the row.
    */
   public void setRemoteSaving(SQLiteDatabase db, long id, boolean remoteSaving) {
      String qs = "UPDATE p0_fltnnd_prfl SET rmt_svng = '" + BooleanLiteral.toBooleanLiteral(remoteSaving).name() + "'  WHERE id = " + id;
      db.execSQL(qs);
   }
}
