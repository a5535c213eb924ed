/*
 * Deactivates and then closes a cursor, and ignores a null cursor.
 */
package com.beldaro.alc.database;

import android.database.Cursor;

public class DatabaseUtil {
	
	public static void closeCursor(Cursor cursor) {
	   if (cursor != null) {
	      cursor.deactivate();
	      cursor.close();
	   }		
	}

}
