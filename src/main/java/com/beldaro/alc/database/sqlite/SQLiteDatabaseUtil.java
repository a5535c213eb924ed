/*
 * Static helper that closes an SQLiteDatabase only when one was actually opened.
 */
package com.beldaro.alc.database.sqlite;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteDatabaseUtil {

	/**
	 * Accepts null, so it can be called from a finally block without a check.
	 */
	public static void closeConnection(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}
	
}
