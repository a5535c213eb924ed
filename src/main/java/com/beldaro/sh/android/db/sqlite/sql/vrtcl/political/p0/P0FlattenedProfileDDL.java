/*
 * Creates and drops the profile table that the address and canvass queries read. Each row holds a
 * server-side id, a role, contact fields, notes and four one-character flags. It also holds a
 * mailing address whose first line is kept both whole and split into a number and a street name.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * P0FlattenedProfile table data definition.
 */
public class P0FlattenedProfileDDL {

	// P0FlattenedProfile table name
	public static final String TABLE_NAME = "p0_fltnnd_prfl";

	// Create table script
	public static void createTable(SQLiteDatabase sqldb) {
		// Only ss_id and the flags are NOT NULL, so role and every address part may be NULL, which
		// is why address matching compares with IS. Because id is INTEGER PRIMARY KEY it is the
		// SQLite rowid, assigned when an insert leaves it out.
		sqldb.execSQL("CREATE TABLE " + TABLE_NAME + " (" + Cols.ID
				+ " INTEGER PRIMARY KEY," + Cols.SS_ID + " INTEGER NOT NULL,"
				+ Cols.ROLE + " TEXT," + Cols.NAME + " TEXT," + Cols.PH_NMBR
				+ " TEXT," + Cols.EML + " TEXT," + Cols.MA_LN_1 + " TEXT,"
				+ Cols.MA_LN_1_NMBR + " INTEGER," + Cols.MA_LN_1_NM + " TEXT,"
				+ Cols.MA_LN_2 + " TEXT," + Cols.MA_CTY + " TEXT,"
				+ Cols.MA_ST + " TEXT," + Cols.MA_ZP + " TEXT," + Cols.NTS
				+ " TEXT," + Cols.EDTNG + " CHARACTER(1) NOT NULL,"
				+ Cols.MDFD + " CHARACTER(1) NOT NULL," + Cols.CRTD_LCLLY
				+ " CHARACTER(1) NOT NULL," + Cols.RMT_SVNG
				+ " CHARACTER(1) NOT NULL" + ");");
	}

	// Delete table script
	public static void dropTable(SQLiteDatabase sqldb) {
		sqldb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}

	// P0FlattenedProfile columns
	public static final class Cols implements BaseColumns {

		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		/**
		 * Holds a role enum name; the address queries keep rows equal to 'TARGET'.
		 */
		public static final String ROLE = "role";
		public static final String NAME = "name";

		public static final String PH_NMBR = "ph_nmbr";
		public static final String EML = "eml";

		public static final String MA_LN_1 = "ma_ln_1";
		/**
		 * Stored as INTEGER so the address paging query sorts house numbers numerically, putting 9
		 * before 10.
		 */
		public static final String MA_LN_1_NMBR = "ma_ln_1_nmbr";
		public static final String MA_LN_1_NM = "ma_ln_1_nm";

		public static final String MA_LN_2 = "ma_ln_2";
		public static final String MA_CTY = "ma_cty";
		public static final String MA_ST = "ma_st";
		public static final String MA_ZP = "ma_zp";

		public static final String NTS = "nts";
		public static final String EDTNG = "edtng";
		public static final String MDFD = "mdfd";

		public static final String CRTD_LCLLY = "crtd_lclly";
		public static final String RMT_SVNG = "rmt_svng";
	}
}
