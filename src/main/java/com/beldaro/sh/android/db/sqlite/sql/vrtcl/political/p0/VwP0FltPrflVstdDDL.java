/*
 * Creates and drops a view that lists flattened profiles which are the target of at least one
 * canvass transaction. It joins p0_fltnnd_prfl to p0_cnvss_trnsctn on trgt_fltnnd_prfl_id and
 * keeps only the profile columns, which Cols names.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class VwP0FltPrflVstdDDL {
	public static final String VIEW_NAME = "vw_p0_flt_prfl_vstd";
	
	/**
	 * These match the profile table's column names because the view selects t1.*. BaseColumns also
	 * adds _ID and _COUNT.
	 */
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String NAME = "name";
		public static final String MA_CTY = "ma_cty";
		public static final String MA_LN_1 = "ma_ln_1";
		public static final String MA_LN_1_NMBR = "ma_ln_1_nmbr";
		public static final String MA_LN_1_NM = "ma_ln_1_nm";
		public static final String MA_LN_2 = "ma_ln_2";
		public static final String MA_ST = "ma_st";
		public static final String MA_ZP = "ma_zp";
		public static final String ROLE = "role";
    	public static final String EDTNG = "edtng";
    	public static final String MDFD = "mdfd";
    	public static final String CRTD_LCLLY = "crtd_lclly";
    	public static final String RMT_SVNG = "rmt_svng";
		public static final String EML = "eml";
		public static final String PH_NMBR = "ph_nmbr";
		public static final String NTS = "nts";
	}
	
    /**
     * With no DISTINCT, a profile targeted by several transactions appears once per transaction.
     * CREATE VIEW fails if the view already exists, so dropView must run first when the view is
     * rebuilt.
     */
    public static void createView(SQLiteDatabase db) {
        String vw = "CREATE VIEW \"" + VIEW_NAME + "\" AS SELECT t1.* FROM "
        		+ "p0_fltnnd_prfl t1, p0_cnvss_trnsctn t2 "
        		+ " WHERE "
    			+ " t2.trgt_fltnnd_prfl_id = t1.id ";
        db.execSQL(vw); }
	
    /**
     * IF EXISTS lets this run safely before the view has ever been created.
     */
    public static void dropView(SQLiteDatabase db) {
    	db.execSQL("DROP VIEW IF EXISTS "+VIEW_NAME);
    }
}
