/*
 * Runs the p0 database's version 1 to 2 schema changes through execute, on the handle given at
 * construction.
 */
package com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;

public class P0DbVrsn1To2UpgradeScripts {

    private SQLiteDatabase db;

    public P0DbVrsn1To2UpgradeScripts(SQLiteDatabase db) {
        this.db = db;
    }

    public void execute() {
        // Do changes here
    }
}
