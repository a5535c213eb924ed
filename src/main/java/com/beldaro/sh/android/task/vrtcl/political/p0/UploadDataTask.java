/*
 * Pushes locally changed canvass data to the remote service in three stages run in a fixed order:
 * modified profiles, then questionnaire 1 results created on the device, then modified
 * questionnaire 1 results. Each stage snapshots its pending rows in a short local transaction and
 * marks them remoteSaving, then converts them to DTOs and sends them through the one
 * SecureP0CanvassDataRS client the task holds. On success the records the server returns are
 * written back by id with their pending flags cleared; on a declared exception the snapshot's
 * remoteSaving marks are reset to false and the exception is rethrown, ending the run.
 */
package com.beldaro.sh.android.task.vrtcl.political.p0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.sh.android.db.model.helper.vrtcl.political.p0.P0FlattenedProfileTransformer;
import com.beldaro.sh.android.db.model.helper.vrtcl.political.p0.P0Questionnaire1ResultTransformer;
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
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.RDMRP0ProfileDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class UploadDataTask implements ITask<Void, Void> {

	private Context context;
    /**
     * Created once in the constructor from the credentials CdaAppData holds at that moment, and
     * shared by all three upload stages.
     */
    private SecureP0CanvassDataRS rs;

    public UploadDataTask(Context context) {
    	this.context = context;
        this.rs = new SecureP0CanvassDataRS(context,
                CdaAppData.instance.getCredentials(context),
                CdaRsActivationProxy.class);
    }


	@Override
	public Void execute(Void... params)
		throws HttpResponseException, FailedLoginException,
			FailedActivationException, AccountLockedException,
			SyncLocalDatabaseException {

		// Stages run one after another; an exception from any stage leaves execute at once, so
		// later stages are not tried in this run and their rows stay pending for the next one.
		saveModifiedProfiles();
		saveNewQuestionnaire1Results();
		saveModifiedQuestionnaire1Results();
		
		return null;
	}
	
	/**
	 * Sends all locally modified profiles to the remote server as a single
	 * batch, flagging them as 'remoteSaving' while the upload is running.
	 */
	private void saveModifiedProfiles()
		throws HttpResponseException, FailedLoginException,
			FailedActivationException, AccountLockedException,
			SyncLocalDatabaseException {

		SQLiteDatabase db =
            new P0SQLiteOpenHelper(context).getWritableDatabase();
		// The snapshot read and the remoteSaving marks are committed together in this transaction.
		db.beginTransaction();
		// The false argument keeps out rows already marked remoteSaving, which is why the failure
		// handler resets the mark: those rows then fall back into the next snapshot.
		List<P0FlattenedProfile> objs =
				P0FlattenedProfileDbOps.getInstance()
					.getModifiedRcdsToRemoteSave(db, false);
		updateProfileRemoteSaveStatus(db, objs, true);
		db.setTransactionSuccessful();
		db.endTransaction();
		SQLiteDatabaseUtil.closeConnection(db);
		
		// With an empty snapshot no DTOs are built and the server is not called.
		if (objs.size() > 0) {
			List<P0ProfileDTO> dtos =
				P0FlattenedProfileTransformer.transformToDto(objs);
			
		    try {
		    	List<RDMRP0ProfileDTO> resultDtos =
		                rs.saveModifiedTargets(dtos);
		        // Only each wrapper's profile is kept; these returned profiles, not the uploaded
		        // ones, are what gets written back.
		        List<P0ProfileDTO> mdfdDtos =
		            checkProfileSaveResults(resultDtos);
		        completeProfileSave(mdfdDtos);
		    }
		    catch (HttpResponseException ex) {
		    	handleProfileRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedLoginException ex) {
		    	handleProfileRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedActivationException ex) {
		    	handleProfileRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (AccountLockedException ex) {
		    	handleProfileRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (SyncLocalDatabaseException ex) {
		    	handleProfileRemoteSaveFailure(objs);
		        throw ex;
		    }
		}
	}
	
	/**
	 * Same snapshot, upload and write-back cycle as saveModifiedProfiles, applied to results
	 * created locally; the server call returns result DTOs directly, so no unwrapping step is
	 * needed.
	 */
	private void saveNewQuestionnaire1Results()
		throws HttpResponseException, FailedLoginException,
			FailedActivationException, AccountLockedException,
			SyncLocalDatabaseException {

		SQLiteDatabase db =
            new P0SQLiteOpenHelper(context).getWritableDatabase();
		db.beginTransaction();
		List<P0Questionnaire1Result> objs =
				P0Questionnaire1ResultDbOps.getInstance()
					.getCreatedLocallyRcdsToRemoteSave(db, false);
		// Marks each result and its canvass transaction, so both count as in flight while the
		// batch is out.
		updateQuestionnaire1ResultRemoteSaveStatus(db, objs, true);
		db.setTransactionSuccessful();
		db.endTransaction();
		SQLiteDatabaseUtil.closeConnection(db);
		
		if (objs.size() > 0) {
			List<P0Questionnaire1ResultDTO> dtos =
					P0Questionnaire1ResultTransformer.transformToDto(objs);
			
		    try {
		        List<P0Questionnaire1ResultDTO> mdfdDtos =
		            rs.saveOrUpdateQuestionnaire1Results(dtos);
		        // The DTOs the server returns, not the uploaded snapshot, are what gets written
		        // back by id.
		        completeQuestionnaire1ResultSave(mdfdDtos);
		    }
		    catch (HttpResponseException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedLoginException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedActivationException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (AccountLockedException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (SyncLocalDatabaseException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		}
	}
	
	/**
	 * Runs after saveNewQuestionnaire1Results and follows the same cycle, but snapshots through
	 * getModifiedRcdsToRemoteSave; both stages send through saveOrUpdateQuestionnaire1Results.
	 */
	private void saveModifiedQuestionnaire1Results()
        throws HttpResponseException, FailedLoginException,
            FailedActivationException, AccountLockedException,
            SyncLocalDatabaseException {

		SQLiteDatabase db =
            new P0SQLiteOpenHelper(context).getWritableDatabase();
		db.beginTransaction();
		List<P0Questionnaire1Result> objs =
                P0Questionnaire1ResultDbOps.getInstance()
				    .getModifiedRcdsToRemoteSave(db, false);
		updateQuestionnaire1ResultRemoteSaveStatus(db, objs, true);
		db.setTransactionSuccessful();
		db.endTransaction();
		SQLiteDatabaseUtil.closeConnection(db);
		
		if (objs.size() > 0) {
			List<P0Questionnaire1ResultDTO> dtos =
					P0Questionnaire1ResultTransformer.transformToDto(objs);
			
		    try {
		        List<P0Questionnaire1ResultDTO> mdfdDtos =
		            rs.saveOrUpdateQuestionnaire1Results(dtos);
		        completeQuestionnaire1ResultSave(mdfdDtos);
		    }
		    catch (HttpResponseException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedLoginException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (FailedActivationException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (AccountLockedException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		    catch (SyncLocalDatabaseException ex) {
		    	handleQuestionnaire1ResultRemoteSaveFailure(objs);
		        throw ex;
		    }
		}
	}
	
	/**
	 * Updates the flag both on the objects and on the stored rows by local id. It opens no
	 * transaction of its own: the snapshot stages call it inside one, the failure handler does
	 * not.
	 */
	private void updateProfileRemoteSaveStatus(SQLiteDatabase db,
			List<P0FlattenedProfile> objs, boolean remoteSaving) {
		
		for (P0FlattenedProfile obj : objs) {
			obj.setRemoteSaving(remoteSaving);
			
			P0FlattenedProfileDbOps.getInstance()
				.setRemoteSaving(db, obj.getId(), remoteSaving);
		}
	}
	
	/**
	 * If the profiles were not successfully saved to the remote server, then
	 * we need to update the local database to reflect its 'remoteSaving'
	 * state back to FALSE, so that it is added to the next upload task's
	 * snapshot for saving.
	 */
	private void handleProfileRemoteSaveFailure(List<P0FlattenedProfile> objs) {
		// open the permanent db
		SQLiteDatabase db =
                new P0SQLiteOpenHelper(context).getWritableDatabase();
		
		// Called after the snapshot transaction was committed and its connection closed, so a
		// fresh connection is opened and each row's reset is written on its own.
		updateProfileRemoteSaveStatus(db, objs, false);
		
		// close the permanent db
		SQLiteDatabaseUtil.closeConnection(db);
	}

	private List<P0ProfileDTO> checkProfileSaveResults(
			List<RDMRP0ProfileDTO> dtos) {
		
		// Keeps the server's order; an empty input gives an empty list, and completeProfileSave
		// then writes nothing.
		List<P0ProfileDTO> result = new ArrayList<P0ProfileDTO>();
		for (RDMRP0ProfileDTO dto : dtos) {
			result.add(dto.getProfile());
		}
		
		return result;
	}
	
    /**
     * Each profile returned from the server is updated locally and flagged
     * as neither modified nor being remotely saved.
     * 
     * @param dtos List of profile transfer objects that were returned
     *              from the server during a profile save
     * 
     * @throws SyncLocalDatabaseException 
     */
	private void completeProfileSave(List<P0ProfileDTO> dtos)
		throws SyncLocalDatabaseException {
		
		List<P0FlattenedProfile> objs =
			P0ProfileDtoTransformer.transformToDbObj(dtos);

		// recycle the 'modified' and 'remoteSaving' flags
		for (P0FlattenedProfile obj : objs) {
			// The records are rebuilt from the server's DTOs, so the flags are set here rather
			// than carried over from the local snapshot.
			obj.setModified(false);
			obj.setRemoteSaving(false);
		}

		// write the saved profiles to the database
		SQLiteDatabase db =
				new P0SQLiteOpenHelper(context).getWritableDatabase();

		// All updates share one transaction: if any fails, setTransactionSuccessful is skipped,
		// endTransaction rolls the whole batch back, and the error surfaces as
		// SyncLocalDatabaseException.
		db.beginTransaction();
		try {
			// update the original profile
			for (P0FlattenedProfile obj : objs) {
			    P0FlattenedProfileDbOps.getInstance().updateById(db, obj);
			}

			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
            throw new SyncLocalDatabaseException(ex);
		}
		finally {
			db.endTransaction();
			// close the permanent db
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}
	
	/**
	 * Same as updateProfileRemoteSaveStatus, but each result's canvass transaction gets the same
	 * mark, in memory and in storage.
	 */
	private void updateQuestionnaire1ResultRemoteSaveStatus(SQLiteDatabase db,
			List<P0Questionnaire1Result> objs, boolean remoteSaving) {
		
		for (P0Questionnaire1Result obj : objs) {
			obj.setRemoteSaving(remoteSaving);
			// Each result must carry a canvass transaction; a null one throws a
			// NullPointerException here.
			obj.getCanvassTransaction().setRemoteSaving(remoteSaving);
			
			P0Questionnaire1ResultDbOps.getInstance()
				.setRemoteSaving(db, obj.getId(), remoteSaving);
			P0CanvassTransactionDbOps.getInstance()
				.setRemoteSaving(db, obj.getCanvassTransaction().getId(), remoteSaving);
		}
	}
	
	private void handleQuestionnaire1ResultRemoteSaveFailure(List<P0Questionnaire1Result> objs) {
		// open the permanent db
        SQLiteDatabase db =
        		new P0SQLiteOpenHelper(context).getWritableDatabase();
		
		// Resets result and transaction marks together, so both rejoin the next snapshot.
		updateQuestionnaire1ResultRemoteSaveStatus(db, objs, false);
		
		// close the permanent db
		SQLiteDatabaseUtil.closeConnection(db);
	}

    /**
     * Each canvass transaction and questionnaire 1 result returned from the
     * server is updated locally and flagged as neither modified, created
     * locally nor being remotely saved.
     * 
     * @param dtos List of questionnaire 1 result transfer objects that were
     *              returned from the server during a questionnaire 1 result save
     * @throws SyncLocalDatabaseException 
     */
	private void completeQuestionnaire1ResultSave(List<P0Questionnaire1ResultDTO> dtos)
		throws SyncLocalDatabaseException {
		
		List<P0Questionnaire1Result> objs =
			P0Questionnaire1ResultDtoTransformer.transformToDbObj(dtos);

		// recycle the 'modified', 'createdLocally' and 'remoteSaving' flags
		for (P0Questionnaire1Result obj : objs) {
			// Flags are cleared on the result and on its canvass transaction alike, since
			// updateById below writes both records.
			obj.setModified(false);
			obj.setCreatedLocally(false);
			obj.setRemoteSaving(false);

			obj.getCanvassTransaction().setModified(false);
			obj.getCanvassTransaction().setCreatedLocally(false);
			obj.getCanvassTransaction().setRemoteSaving(false);
		}

		// write the locally made canvassed transaction to the database
		SQLiteDatabase db =
				new P0SQLiteOpenHelper(context).getWritableDatabase();

		// One transaction covers every write, so on failure no result is left updated without its
		// canvass transaction, or the reverse.
		db.beginTransaction();
		try {
			// update the canvass transaction and the questionnaire 1 result
			for (P0Questionnaire1Result obj : objs) {
				P0CanvassTransactionDbOps.getInstance()
					.updateById(db, obj.getCanvassTransaction());
			    P0Questionnaire1ResultDbOps.getInstance().updateById(db, obj);
			}

			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
            throw new SyncLocalDatabaseException(ex);
		}
		finally {
			db.endTransaction();
			// close the permanent db
			SQLiteDatabaseUtil.closeConnection(db);
		}
	}

}
