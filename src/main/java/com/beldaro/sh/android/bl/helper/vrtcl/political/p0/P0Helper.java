/*
 * Static helpers over the P0 SQLite database: one reads the stored canvasser profile, and the
 * others mark a profile or a questionnaire result as being edited. Each edit helper comes in two
 * forms. The Context form opens a writable database, delegates to the SQLiteDatabase form and then
 * closes it. Callers that already hold a connection can call the SQLiteDatabase form directly.
 */
package com.beldaro.sh.android.bl.helper.vrtcl.political.p0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0Questionnaire1ResultDbOps;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

public class P0Helper {

	// class specific methods


	public static P0FlattenedProfile getCanvasserProfile(Context context) {
		SQLiteDatabase db = new P0SQLiteOpenHelper(context).getReadableDatabase();
		// Looks up the profile stored under the CANVASSER role, and closes the connection before
		// returning it.
		P0FlattenedProfile profile = P0FlattenedProfileDbOps.getInstance().getByRole(db, P0SysRoleDTO.Role.CANVASSER, false);
		SQLiteDatabaseUtil.closeConnection(db);
		return profile;
	}

	public static void startEditP0FlattenedProfile(Context context, P0FlattenedProfile profile) {
		SQLiteDatabase db = new P0SQLiteOpenHelper(context).getWritableDatabase();
		startEditP0FlattenedProfile(db, profile);
		db.close();
	}

	public static void startEditP0FlattenedProfile(SQLiteDatabase db, P0FlattenedProfile profile) {
		// set editing status and persist it if the profile is already stored
		profile.setEditing(true);

		// An object without a persistent id has no row yet, so its editing flag is set only on the
		// in-memory object.
		if (profile.isPersistentId()) {
			P0FlattenedProfileDbOps.getInstance().updateById(db, profile);
		}
	}

	
	public static void startEditP0Questionnaire1Result(Context context, P0Questionnaire1Result quest) {
		SQLiteDatabase db = new P0SQLiteOpenHelper(context).getWritableDatabase();
		startEditP0Questionnaire1Result(db, quest);
		db.close();
	}

	public static void startEditP0Questionnaire1Result(SQLiteDatabase db, P0Questionnaire1Result quest) {
		// set editing status and persist it if the result is already stored
		quest.setEditing(true);

		// The same rule applies as for profiles: only a result that is already stored gets its row
		// updated.
		if (quest.isPersistentId()) {
			P0Questionnaire1ResultDbOps.getInstance().updateById(db, quest);
		}
	}
}
