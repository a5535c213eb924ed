/*
 * Opens the cache database file and builds it the first time. onCreate asks each DbOps class to
 * create its own table, so any new cached table needs a createTable call added there.
 */
package com.beldaro.smalc.db.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespDraftDbOps;

/**
 * The local cache: blank forms and form response drafts, each kept per group.
 */
public class Cache0SqliteOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "smalc_cache0.db";
    // Database version history
    // 1 = initial version of DB
    public static final int DATABASE_VERSION = 1;

    public Cache0SqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Cache0F0FormDbOps.createTable(db);
        Cache0F0FormRespDraftDbOps.createTable(db);
    }

    /**
     * onCreate runs only for a new file; an existing file keeps its tables and reaches this method
     * when DATABASE_VERSION rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
