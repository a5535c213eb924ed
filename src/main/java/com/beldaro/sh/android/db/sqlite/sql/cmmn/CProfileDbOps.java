/*
 * Reads and writes rows of the c_prfl table through one shared instance, with each row holding
 * only an id column. insertOrUpdate looks the id up through getByProfileId and inserts a new row
 * when none is found; otherwise it calls update.
 */
package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.CProfile;

/**
 * Single shared instance for c_prfl, the local client-data profiles that p_prfl rows point to.
 */
public class CProfileDbOps {

    public static final String TABLE_NAME = "c_prfl";

    private static final CProfileDbOps instance = new CProfileDbOps();

    public static CProfileDbOps getInstance() {
        return instance;
    }

    private CProfileDbOps() {}

    public void insertOrUpdate(SQLiteDatabase db, CProfile profile) {
        // insertOrThrow throws SQLException when the insert fails, e.g. on a constraint violation,
        // instead of returning -1.
        if (getByProfileId(db, profile.getId(), true) == null) {
            ContentValues values = new ContentValues();
            values.put("id", profile.getId());
            db.insertOrThrow(TABLE_NAME, null, values);
        } else {
            update(db, profile);
        }
    }

    /**
     * The row holds only its id, so there is nothing to change yet.
     */
    public void update(SQLiteDatabase db, CProfile profile) {
    }

    /**
     * The row holds only the id, so lazyLoad changes nothing.
     */
    public CProfile getByProfileId(SQLiteDatabase db, Long profileId, boolean lazyLoad) {
        // The id is bound as a string argument, e.g. 42 as "42", rather than written into the SQL
        // text.
        Cursor cursor = db.query(TABLE_NAME, new String[] { "id" }, "id=?",
                new String[] { String.valueOf(profileId) }, null, null, null);
        CProfile result = null;
        // Only the first matching row is read; when nothing matches, the result stays null, which
        // insertOrUpdate takes to mean the row is absent.
        if (cursor.moveToFirst()) {
            result = new CProfile();
            result.setId(cursor.getLong(0));
        }
        // Closed before returning, on both the found and the not-found paths.
        DatabaseUtil.closeCursor(cursor);
        return result;
    }
}
