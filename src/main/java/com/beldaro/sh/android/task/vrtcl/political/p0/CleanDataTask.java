/*
 * Wipes the local P0 store: it opens a writable connection through P0SQLiteOpenHelper, calls
 * deleteAll for flattened profiles, canvass transactions and questionnaire 1 results in that
 * order, then closes the connection and returns null, ignoring its parameters.
 */
package com.beldaro.sh.android.task.vrtcl.political.p0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0CanvassTransactionDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0Questionnaire1ResultDbOps;
import com.beldaro.sh.android.task.cmmn.ITask;

public class CleanDataTask implements ITask<Void, Void> {

	private Context context;
	
    public CleanDataTask(Context context) {
    	this.context = context;
    }

	@Override
	public Void execute(Void... params) {
		SQLiteDatabase db =
            new P0SQLiteOpenHelper(context).getWritableDatabase();
		// The deletes are not wrapped in a transaction, so each one stands on its own once it has
		// run.
		P0FlattenedProfileDbOps.getInstance().deleteAll(db);
		P0CanvassTransactionDbOps.getInstance().deleteAll(db);
		P0Questionnaire1ResultDbOps.getInstance().deleteAll(db);
		SQLiteDatabaseUtil.closeConnection(db);
		return null;
	}

}
