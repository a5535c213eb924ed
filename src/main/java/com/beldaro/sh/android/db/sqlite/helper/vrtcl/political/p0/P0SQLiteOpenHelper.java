/*
 * Opens the sh_p0.db SQLite file, creates its three tables and one view on first use, and upgrades
 * one version at a time. onUpgrade walks each consecutive version pair and hands it to
 * incrementalVersionUpgrade, which runs the script class that matches that pair.
 */
package com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0CanvassTransactionDDL;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDDL;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0Questionnaire1ResultDDL;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.VwP0FltPrflVstdDDL;

public class P0SQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = P0SQLiteOpenHelper.class.getSimpleName();
    public static final String DATABASE_NAME = "sh_p0.db";
    // Database version history
    // 1 = initial version of DB
    public static final int DATABASE_VERSION = 1;

    public P0SQLiteOpenHelper(Context context) {
        // No cursor factory is passed, so the default cursors are used; raising DATABASE_VERSION
        // is what makes the framework call onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        P0FlattenedProfileDDL.createTable(db);
        P0CanvassTransactionDDL.createTable(db);
        P0Questionnaire1ResultDDL.createTable(db);
        VwP0FltPrflVstdDDL.createView(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int oldVrsnCntr = oldVersion;
        // These are step counters. For an upgrade from 1 to 3, the loop calls (1,2) and then
        // (2,3); when the old and new versions are equal, it runs zero times.
        int newVrsnCntr = oldVersion + 1;

        Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion);

        while (newVrsnCntr <= newVersion) {
            incrementalVersionUpgrade(db, oldVrsnCntr, newVrsnCntr);
            ++oldVrsnCntr;
            ++newVrsnCntr;
        }
    }

    // Only need older version and newer version
    private void incrementalVersionUpgrade(SQLiteDatabase db,
                                           int oldVersion,
                                           int newVersion) {

        // No need for a case statement - just call each upgrade method

        if (oldVersion == 1 && newVersion == 2) {
            // Only the 1 to 2 pair has a script; any other step pair passes through and does
            // nothing.
            P0DbVrsn1To2UpgradeScripts upgradeScripts = new P0DbVrsn1To2UpgradeScripts(db);
            upgradeScripts.execute();
        }
    }

}
