/*
 * Reads and writes p_prfl rows for PProfile objects through one shared instance. Writes turn the
 * object into ContentValues and, when the parent CProfile is fully loaded rather than a lazy stub,
 * also save that parent through CProfileDbOps. Reads query by id and rebuild the object, fetching
 * the parent either as a stub or in full.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.CProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.PProfile;
import com.beldaro.sh.android.db.sqlite.sql.cmmn.CProfileDbOps;

import java.util.HashMap;

public class PProfileDbOps {

    private static final PProfileDbOps instance = new PProfileDbOps();

    /**
     * Maps each exposed column to itself, so the query builder returns only id and prfl_id.
     */
    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put(PProfileDDL.Cols.ID,
                PProfileDDL.Cols.ID);
        projectionMap.put(PProfileDDL.Cols.PRFL_ID,
                PProfileDDL.Cols.PRFL_ID);

        return projectionMap;
    }

    private static ContentValues toContentValues(PProfile obj) {
        ContentValues result = new ContentValues();

        result.put(PProfileDDL.Cols.ID, obj.getId());

        // Can't insert null relationships if NOT NULL
        if (obj.getParentProfile() != null) {
            // Leaving prfl_id out makes an insert fail the NOT NULL rule, so insertOrThrow throws;
            // an update simply keeps the stored prfl_id as it was.
            result.put(PProfileDDL.Cols.PRFL_ID, obj.getParentProfile().getId());
        }

        return result;
    }

    public static PProfileDbOps getInstance() {
        return instance;
    }

    private PProfileDbOps() {}

    public void insertOrUpdate(SQLiteDatabase db, PProfile profile) {
        // The existence check uses lazyLoad true, so the parent is not read. The Long id is
        // unboxed here, so a null id throws NullPointerException.
        PProfile tmpProfile = get(db, profile.getId(), true);

        if (tmpProfile == null) {
            insert(db, profile);
        } else {
            update(db, profile);
        }
    }

    public void insert(SQLiteDatabase db, PProfile profile) {
        ContentValues values = PProfileDbOps.toContentValues(profile);

        // Do relationships
        if (profile.getParentProfile() != null && !profile.getParentProfile().isLazyLoad()) {
            // The parent is saved before the p_prfl insert, so the c_prfl row named by the foreign
            // key already exists; lazy stubs are skipped.
            CProfileDbOps.getInstance().insertOrUpdate(db, profile.getParentProfile());
        }

        db.insertOrThrow(PProfileDDL.TABLE_NAME, null, values);
    }

    public void update(SQLiteDatabase db, PProfile profile) {
        ContentValues values = PProfileDbOps.toContentValues(profile);
        String[] whereArgs = { String.valueOf(profile.getId()) }; // For ? parameters

        db.update(PProfileDDL.TABLE_NAME,
                values,
                PProfileDDL.Cols.ID + "=?", // ? = Use where args (null = no where args)
                whereArgs);

        // Unlike insert, the parent goes through update rather than insertOrUpdate, so a parent
        // with no c_prfl row yet is not created here.
        if (profile.getParentProfile() != null && !profile.getParentProfile().isLazyLoad()) {
            CProfileDbOps.getInstance().update(db, profile.getParentProfile());
        }
    }

    public PProfile get(SQLiteDatabase db, long id, boolean lazyLoad) {
        PProfile result = null;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(PProfileDDL.TABLE_NAME);
        qb.setProjectionMap(PProfileDbOps.getProjectMap());
        qb.appendWhere(PProfileDDL.Cols.ID
                + "="
                + id); // Where parameters

        Cursor cursor = qb.query(db,
                null,
                null,
                null,
                null,
                null,
                null);

        // id is the primary key, so at most one row matches and only the first is loaded; when
        // nothing matches, the method returns null.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                result = load(db, cursor, lazyLoad);
            }
        }

        DatabaseUtil.closeCursor(cursor);

        return result;
    }

    private PProfile load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
        int idColumnIndex = cursor.getColumnIndex(PProfileDDL.Cols.ID);
        int profileIdColumnIndex = cursor.getColumnIndex(PProfileDDL.Cols.PRFL_ID);

        PProfile profile = new PProfile();
        profile.setId(cursor.getLong(idColumnIndex));

        // Do relationships
        Long profileId = cursor.getLong(profileIdColumnIndex);

        // For example, a row with id 5 and prfl_id 12 loaded lazily gives PProfile 5 whose parent
        // is a CProfile stub with id 12; otherwise the parent is fetched in full by that profile
        // id.
        if (lazyLoad) {
            profile.setParentProfile(CProfile.newLazyInstance(profileId));
        } else {
            profile.setParentProfile(CProfileDbOps
                    .getInstance()
                    .getByProfileId(db,
                            profileId,
                            lazyLoad));
        }
        return profile;
    }
}
