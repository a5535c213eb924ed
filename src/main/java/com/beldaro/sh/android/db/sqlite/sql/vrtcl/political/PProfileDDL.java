/*
 * DDL and column names for p_prfl, where each row points to one c_prfl row.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class PProfileDDL {

    public static final String TABLE_NAME = "p_prfl";

    public static void createTable(SQLiteDatabase db) {
        // ON DELETE CASCADE removes a p_prfl row when its c_prfl row is deleted, but SQLite
        // enforces this only when foreign keys are enabled on the connection.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + Cols.ID + " INTEGER PRIMARY KEY,"
                + Cols.PRFL_ID + " INTEGER NOT NULL,"
                + "FOREIGN KEY(" + Cols.PRFL_ID + ") REFERENCES c_prfl(id) ON DELETE CASCADE"
                + ");");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    public static final class Cols implements BaseColumns {
        public static final String ID = "id";
        public static final String PRFL_ID = "prfl_id";
    }
}
