package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Schema for p0_qstnnr_1_rslt. Each row belongs to a p0_cnvss_trnsctn row through
 * cnvss_trnsctn_id.
 */
public class P0Questionnaire1ResultDDL {
      public static final String TABLE_NAME = "p0_qstnnr_1_rslt";

      public static void createTable(SQLiteDatabase db) {
         StringBuilder qsBuilder = new StringBuilder();
         qsBuilder.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
         qsBuilder.append(Cols.ID).append(" INTEGER PRIMARY KEY,");
         qsBuilder.append(Cols.SS_ID).append(" INTEGER NOT NULL,");
         qsBuilder.append(Cols.CNVSS_TRNSCTN_ID).append(" INTEGER NOT NULL,");
         // The answer columns are nullable single characters, so an unanswered question can stay
         // NULL. The four flag columns below must always hold T or F.
         qsBuilder.append(Cols.VT_FR_CNDDT).append(" CHARACTER(1),");
         qsBuilder.append(Cols.YRD_SGN).append(" CHARACTER(1),");
         qsBuilder.append(Cols.VLNTR).append(" CHARACTER(1),");
         qsBuilder.append(Cols.ADD_TO_ML_LST).append(" CHARACTER(1),");
         qsBuilder.append(Cols.ADD_TO_EML_LST).append(" CHARACTER(1),");
         qsBuilder.append(Cols.TRGT_TO_DR).append(" CHARACTER(1),");
         qsBuilder.append(Cols.EDTNG).append(" CHARACTER(1) NOT NULL,");// (T|F)
         qsBuilder.append(Cols.MDFD).append(" CHARACTER(1) NOT NULL,");// (T|F)
         qsBuilder.append(Cols.CRTD_LCLLY).append(" CHARACTER(1) NOT NULL,");// (T|F)
         qsBuilder.append(Cols.RMT_SVNG).append(" CHARACTER(1) NOT NULL");// (T|F)

         // set up the parent key relationship
         qsBuilder.append(",FOREIGN KEY(").append(Cols.CNVSS_TRNSCTN_ID).append(") REFERENCES ").append("p0_cnvss_trnsctn").append("(").append("id").append(") ON DELETE CASCADE");

         qsBuilder.append(");");
         String qs = qsBuilder.toString();
         db.execSQL(qs);
      }

      /**
       * Drop the table from the database.
       */
      public static void dropTable(SQLiteDatabase pDb) {
         // IF EXISTS keeps this from failing when the table was never created.
         pDb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
      }


      /**
       * Column names used by createTable. The key column is "id", not the _ID name inherited from
       * BaseColumns.
       */
      public static final class Cols implements BaseColumns {
         public static final String ID = "id";
         public static final String SS_ID = "ss_id";
         public static final String CNVSS_TRNSCTN_ID = "cnvss_trnsctn_id";
         public static final String VT_FR_CNDDT = "vt_fr_cnddt";
         public static final String YRD_SGN = "yrd_sgn";
         public static final String VLNTR = "vlntr";
         public static final String ADD_TO_ML_LST = "add_to_ml_lst";
         public static final String ADD_TO_EML_LST = "add_to_eml_lst";
         public static final String TRGT_TO_DR = "trgt_to_dr";
         /** [OFFLINE. BOOLEAN COL TYPE]. (T|F). */
         public static final String EDTNG = "edtng";
         /** [OFFLINE. BOOLEAN COL TYPE]. (T|F). To know who has been modified locally and ready to be saved remotely. */
         public static final String MDFD = "mdfd";
         /** [OFFLINE. BOOLEAN COL TYPE]. (T|F). To know who has been created and inserted for an offline user. */
         public static final String CRTD_LCLLY = "crtd_lclly";
         /** OFFLINE.BOOLEAN COL TYPE.(T|F).Note: RMT_SVNG is an abbreviation for "REMOTE SAVING IS IN PROGRESS". */
         public static final String RMT_SVNG = "rmt_svng";
      }
   }
