package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Creates and drops p0_prfl, whose rows each point to a parent row in p_prfl.
 */
public class P0ProfileDDL {
      public static final String TABLE_NAME = "p0_prfl";

      public static void createTable(SQLiteDatabase db) {
         StringBuilder qsBuilder = new StringBuilder();
         qsBuilder.append("CREATE TABLE ").append("p0_prfl").append(" (");
         qsBuilder.append("id").append(" INTEGER PRIMARY KEY,");
         qsBuilder.append("prfl_id").append(" INTEGER NOT NULL,");
         qsBuilder.append("crtd_lclly").append(" CHARACTER(1)").append(" NOT NULL");

         // set up the parent key relationship
         qsBuilder.append(",FOREIGN KEY(prfl_id) REFERENCES p_prfl(id) ON DELETE CASCADE");

         qsBuilder.append(");");
         String qs = qsBuilder.toString();
         db.execSQL(qs);
      }

      /**
       * Drop the table from the database.
       */
      public static void dropTable(SQLiteDatabase pDb) {
         pDb.execSQL("DROP TABLE IF EXISTS " + "p0_prfl");
      }


      public static final class Cols implements BaseColumns {
         public static final String ID = "id";
         public static final String PRFL_ID = "prfl_id";
         /** [OFFLINE. BOOLEAN COL TYPE]. (T|F). To know when it has been newly created and inserted for an offline user */
         public static final String CRTD_LCLLY = "crtd_lclly";
         public static final String SS_ID = "ss_id";
      }
   }
