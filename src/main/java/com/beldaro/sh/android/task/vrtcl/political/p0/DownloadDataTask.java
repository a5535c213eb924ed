package com.beldaro.sh.android.task.vrtcl.political.p0;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0CanvassTransactionDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDbOps;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0Questionnaire1ResultDbOps;
import com.beldaro.sh.android.model.cmmn.SyncLocalDatabaseException;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0ProfileDtoTransformer;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0Questionnaire1ResultDtoTransformer;
import com.beldaro.sh.android.net.vrtcl.political.p0.SecureP0CanvassDataRS;
import com.beldaro.sh.android.task.cmmn.ITask;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;

import java.util.List;

import org.apache.http.client.HttpResponseException;

/**
 * Pulls the canvasser's targets and questionnaire 1 results from the server into the local
 * database. params[0] must hold the canvasser's profile id.
 */
public class DownloadDataTask implements ITask<Long, Void> {

	private Activity activity;
	
    public DownloadDataTask(Activity activity) {
    	this.activity = activity;
    }

	@Override
	public Void execute(Long... params)
		throws HttpResponseException, FailedLoginException,
			FailedActivationException, AccountLockedException,
			SyncLocalDatabaseException {

		// Only the first parameter is read. An empty params array throws
		// ArrayIndexOutOfBoundsException before any request is made.
		Long canvasserP0ProfileId = params[0];
		// Targets are fetched before results. If the target download throws, no results are
		// requested at all.
		getTargets(canvasserP0ProfileId);
		getQuestionnaire1Results(canvasserP0ProfileId);
		return null;
	}
	
	/**
	 * Helper method which downloads all canvass targets from the remote
	 * server and stores them into the local database.  It transforms
	 * them to Android objects before storing them locally.
	 * 
     * @param canvasserP0ProfileId  Profile id of the canvasser
     * @throws HttpResponseException    
     *                               a networking exception happened
     * @throws FailedLoginException
     *                               the login attempt failed on the server
     * @throws FailedActivationException
     *                               the activate attempt failed on the server
     * @throws AccountLockedException
     *                               the account has been locked
     * @throws SyncLocalDatabaseException 
     *                               an error happened updating the local
     *                                  database
     */
	private void getTargets(Long canvasserP0ProfileId)
			throws HttpResponseException, FailedLoginException,
				FailedActivationException, AccountLockedException,
				SyncLocalDatabaseException {

		// Each download builds its own service client from the credentials current at the time of
		// the call.
		SecureP0CanvassDataRS rs =
			new SecureP0CanvassDataRS(activity,
					CdaAppData.instance.getCredentials(activity),
					CdaRsActivationProxy.class);
        List<P0ProfileDTO> dtos =
        		rs.getUnlockedCanvassBlockTargetsByCanvasser(canvasserP0ProfileId);

        // An empty list skips the database entirely, so no connection is opened and existing local
        // rows stay as they are.
        if (dtos.size() > 0) {
            List<P0FlattenedProfile> objs =
                P0ProfileDtoTransformer.transformToDbObj(dtos);
        	updateDatabase_targets(objs);
        }
	}
	
	/**
	 * Helper method which persists canvass target profiles into the
	 * local database, inserting or updating each by its server id.
	 * 
	 * @param objs               a list of canvass target profiles
	 * @throws SyncLocalDatabaseException
	 *                               something unexpected occurred in trying
	 *                               to update the local database with the targets
	 */
	private void updateDatabase_targets(List<P0FlattenedProfile> objs)
		throws SyncLocalDatabaseException {

        SQLiteDatabase db =
            new P0SQLiteOpenHelper(activity).getWritableDatabase();

        // All targets go into one transaction. A failure on any profile rolls back every profile
        // in this batch, and it surfaces as SyncLocalDatabaseException.
        db.beginTransaction();
        try {
        	for (P0FlattenedProfile obj : objs) {
        		// Rows are matched by server id, so downloading the same target twice updates the
        		// existing row instead of adding a second one.
        		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(db, obj);
        	}
        	db.setTransactionSuccessful();
        }
        catch (Exception ex) {
        	// throw a 'friendlier' exception
        	throw new SyncLocalDatabaseException(ex);
        }
        finally {
        	// Runs on both paths. If setTransactionSuccessful was not reached, ending here rolls
        	// the batch back.
        	db.endTransaction();
        	SQLiteDatabaseUtil.closeConnection(db);
        }
	}
	
	/**
	 * Helper method which downloads all canvass questionnaire 1 results 
	 * completed by the current user from the remote server and stores them
	 * into the local database.  It transforms them to Android objects
	 * before storing them locally.
	 * 
     * @param canvasserP0ProfileId  Profile id of the canvasser
     * @throws HttpResponseException    
     *                               a networking exception happened
     * @throws FailedLoginException
     *                               the login attempt failed on the server
     * @throws FailedActivationException
     *                               the activate attempt failed on the server
     * @throws AccountLockedException
     *                               the account has been locked
     * @throws SyncLocalDatabaseException 
     *                               an error happened updating the local
     *                                  database
	 */
	private void getQuestionnaire1Results(Long canvasserP0ProfileId)
		throws HttpResponseException, FailedLoginException,
			FailedActivationException, AccountLockedException,
			SyncLocalDatabaseException {

		SecureP0CanvassDataRS rs =
			new SecureP0CanvassDataRS(activity,
					CdaAppData.instance.getCredentials(activity),
					CdaRsActivationProxy.class);
        List<P0Questionnaire1ResultDTO> dtos =
        		rs.getQuestionnaire1ResultsByCanvasser(canvasserP0ProfileId);

        // As with targets, an empty result list leaves the database untouched.
        if (dtos.size() > 0) {
            List<P0Questionnaire1Result> objs =
            		P0Questionnaire1ResultDtoTransformer.transformToDbObj(dtos);
        	updateDatabase_q1s(objs);
        }
		
	}
	
	/**
	 * Helper method which persists questionnaire 1 results, together with
	 * their canvass transactions and the canvasser and target profiles,
	 * into the local database.
	 * 
	 * @param objs               a list of questionnaire 1 results of houses
	 *                               canvassed by the current user
	 * @throws SyncLocalDatabaseException
	 *                               something unexpected occurred in trying
	 *                               to update the local database with the results
	 */
	private void updateDatabase_q1s(List<P0Questionnaire1Result> objs)
		throws SyncLocalDatabaseException {

        SQLiteDatabase db =
            new P0SQLiteOpenHelper(activity).getWritableDatabase();

        // One transaction covers every result with its profiles and canvass transaction, so a
        // failing row rolls back the whole batch.
        db.beginTransaction();
        try {
        	// Order matters. Both profiles and the canvass transaction are stored before the
        	// result that holds them, so each row is written after the rows it points to.
        	for (P0Questionnaire1Result obj : objs) {
        		// A canvasser or target repeated across results is matched by server id, so later
        		// results update that same row.
        		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(
        				db, obj.getCanvassTransaction().getCanvasserFlattenedProfile());
        		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(
        				db, obj.getCanvassTransaction().getTargetFlattenedProfile());
        		P0CanvassTransactionDbOps.getInstance().insertOrUpdateBySsId(
        				db, obj.getCanvassTransaction());
        		P0Questionnaire1ResultDbOps.getInstance().insertOrUpdateBySsId(
        				db, obj);
        	}
        	db.setTransactionSuccessful();
        }
        catch (Exception ex) {
        	// throw a 'friendlier' exception
        	throw new SyncLocalDatabaseException(ex);
        }
        finally {
        	db.endTransaction();
        	SQLiteDatabaseUtil.closeConnection(db);
        }
	}

}
