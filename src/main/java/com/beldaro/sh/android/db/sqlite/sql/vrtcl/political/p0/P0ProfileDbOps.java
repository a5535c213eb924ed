/*
 * Stores P0Profile objects in p0_prfl, where each row links to a parent PProfile through prfl_id.
 * Writes pass the parent on to PProfileDbOps, but only when the parent is fully loaded. Reads
 * either attach a lazy placeholder parent that holds only its id, or fetch the whole parent.
 * insertOrUpdate picks insert or update from a lookup by id.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.BooleanLiteral;
import com.beldaro.sh.android.db.model.vrtcl.political.PProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Profile;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.PProfileDbOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class P0ProfileDbOps {
   /**
    * Stateless singleton reached through getInstance().
    */
   private static final P0ProfileDbOps INSTANCE = new P0ProfileDbOps();

   /**
    * Identity map for the three columns load() reads. get() passes a null column list, so only
    * these columns reach the cursor.
    */
   private static HashMap<String, String> getProjectMap() {
      HashMap<String, String> projectionMap = new HashMap<>();
      projectionMap.put("id", "id");
      projectionMap.put("prfl_id", "prfl_id");
      projectionMap.put("crtd_lclly", "crtd_lclly");
      return projectionMap;
   }

   /**
    * Unlike the flattened table, id is always written, so a P0Profile keeps its own id on insert.
    * prfl_id is written only when a parent is set. p0_prfl declares it NOT NULL, so an insert
    * needs a parent.
    */
   private static ContentValues toContentValues(P0Profile obj) {
      ContentValues result = new ContentValues();
      result.put("id", obj.getId());
      if (obj.getParentProfile() != null) {
         result.put("prfl_id", obj.getParentProfile().getId());
      }

      result.put("crtd_lclly", BooleanLiteral.toBooleanLiteral(obj.isCreateLocally()).name());
      return result;
   }

   public static P0ProfileDbOps getInstance() {
      return INSTANCE;
   }

   private P0ProfileDbOps() {
   }

   /**
    * getId() is unboxed, so the id must be set before this call.
    */
   public void insertOrUpdate(SQLiteDatabase db, P0Profile profile) {
      P0Profile lookup = this.get(db, profile.getId().longValue(), true);
      if (lookup == null) {
         this.insert(db, profile);
      } else {
         this.update(db, profile);
      }

   }

   /**
    * The parent is saved before the child row, so the p_prfl row that prfl_id references already
    * exists. A lazy parent holds only an id and is not written.
    */
   public void insert(SQLiteDatabase db, P0Profile profile) {
      ContentValues values = toContentValues(profile);
      if (profile.getParentProfile() != null && !profile.getParentProfile().isLazyLoad()) {
         PProfileDbOps.getInstance().insertOrUpdate(db, profile.getParentProfile());
      }

      db.insertOrThrow("p0_prfl", null, values);
   }

   /**
    * The child row is written first. A fully loaded parent then goes to PProfileDbOps.update
    * rather than insertOrUpdate.
    */
   public void update(SQLiteDatabase db, P0Profile profile) {
      ContentValues values = toContentValues(profile);
      String[] whereArgs = new String[]{String.valueOf(profile.getId())};
      db.update("p0_prfl", values, "id=?", whereArgs);
      if (profile.getParentProfile() != null && !profile.getParentProfile().isLazyLoad()) {
         PProfileDbOps.getInstance().update(db, profile.getParentProfile());
      }

   }

   /**
    * First row with this id, or null.
    */
   public P0Profile get(SQLiteDatabase db, long profileId, boolean lazyLoad) {
      List<P0Profile> list = this.get(db, "id=" + profileId, lazyLoad);
      return list.size() > 0 ? list.get(0) : null;
   }

   public List<P0Profile> getLocallyInserted(SQLiteDatabase db, boolean lazyLoad) {
      return this.get(db, "crtd_lclly='" + BooleanLiteral.T.name() + "'", lazyLoad);
   }

   /**
    * inWhere is appended as raw SQL. When no rows match, the method returns an empty list.
    */
   private List<P0Profile> get(SQLiteDatabase db, String inWhere, boolean lazyLoad) {
      SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
      qb.setTables("p0_prfl");
      qb.setProjectionMap(getProjectMap());
      qb.appendWhere(inWhere);
      Cursor cursor = qb.query(db, null, null, null, null, null, null);
      List<P0Profile> result = new ArrayList<>();
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            result.add(this.load(db, cursor, lazyLoad));
         }
      }

      DatabaseUtil.closeCursor(cursor);
      return result;
   }

   /**
    * With lazyLoad true, the parent is a placeholder that holds only prfl_id. Otherwise the parent
    * is read through PProfileDbOps, and lazyLoad false is passed down with it.
    */
   private P0Profile load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
      int idColumnIndex = cursor.getColumnIndex("id");
      int profileIdColumnIndex = cursor.getColumnIndex("prfl_id");
      int createdLocallyColumnIndex = cursor.getColumnIndex("crtd_lclly");
      P0Profile profile = new P0Profile();
      profile.setId(cursor.getLong(idColumnIndex));
      Long profileId = cursor.getLong(profileIdColumnIndex);
      if (lazyLoad) {
         profile.setParentProfile(PProfile.newLazyInstance(profileId));
      } else {
         profile.setParentProfile(PProfileDbOps.getInstance().get(db, profileId, lazyLoad));
      }

      profile.setCreateLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(createdLocallyColumnIndex))));
      return profile;
   }
}
