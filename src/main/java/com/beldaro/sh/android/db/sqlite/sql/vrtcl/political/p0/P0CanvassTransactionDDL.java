/*
 * Creates and drops one SQLite table whose rows each link two rows of p0_fltnnd_prfl, as canvasser
 * and target, with a server-side id, a type stored as text, an occurrence time and three
 * one-character flags.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class P0CanvassTransactionDDL {

	// P0CanvassTransaction table name
	public static final String TABLE_NAME = "p0_cnvss_trnsctn";
	
	// Create table script
	public static void createTable(SQLiteDatabase sqldb) {
		// The foreign keys give their columns and parent table as literals, so renaming a Cols
		// constant means editing these strings too. The cascade deletes a row when either
		// referenced profile row is deleted, but only where SQLite foreign key enforcement is on.
		sqldb.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ Cols.ID + " INTEGER PRIMARY KEY,"
				+ Cols.SS_ID + " INTEGER NOT NULL,"
				+ Cols.CNVSSR_FLTNND_PRFL_ID + " INTEGER NOT NULL,"
				+ Cols.TRGT_FLTNND_PRFL_ID + " INTEGER NOT NULL,"
				+ Cols.CNVSS_TYPE + " TEXT NOT NULL,"
				+ Cols.OCCRRNC_DT + " DATETIME NOT NULL,"
				
				+ Cols.MDFD + " CHARACTER(1) NOT NULL,"
				+ Cols.CRTD_LCLLY + " CHARACTER(1) NOT NULL,"
				+ Cols.RMT_SVNG + " CHARACTER(1) NOT NULL,"
				
				+ "FOREIGN KEY(cnvssr_fltnnd_prfl_id) REFERENCES p0_fltnnd_prfl(id) ON DELETE CASCADE,"
				+ "FOREIGN KEY(trgt_fltnnd_prfl_id) REFERENCES p0_fltnnd_prfl(id) ON DELETE CASCADE);");
	}

	// Delete table script
	public static void dropTable(SQLiteDatabase sqldb) {
		sqldb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	// P0CanvassTransaction columns
	public static final class Cols implements BaseColumns {

		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String CNVSSR_FLTNND_PRFL_ID = "cnvssr_fltnnd_prfl_id";
		public static final String TRGT_FLTNND_PRFL_ID = "trgt_fltnnd_prfl_id";
		public static final String CNVSS_TYPE = "cnvss_type";
		public static final String OCCRRNC_DT = "occrrnc_dt";
		
		public static final String MDFD = "mdfd";
		public static final String CRTD_LCLLY = "crtd_lclly";
		public static final String RMT_SVNG = "rmt_svng";
	}
}
