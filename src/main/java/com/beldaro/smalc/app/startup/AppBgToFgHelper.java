/*
 * Runs as a command whose exec starts one background task and returns null at once; the outcome is
 * handled later on the UI thread against the same activity. The app id is read before the task
 * starts, and the check, the feature load and the reaction all use it.
 */
package com.beldaro.smalc.app.startup;

import android.os.AsyncTask;
import android.util.Log;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

/**
 * The work on return from the background, off the UI thread: the app's accessibility is checked
 * again and, while it is accessible, its features are loaded again into the session data. The
 * loading dialog (id 10) that the caller shows is removed when done. An app that is no longer
 * accessible shows why and closes the screen; any failure is logged and the app goes on with what
 * it has.
 */
public class AppBgToFgHelper implements Cmd<Void, Void> {

	private static final String LOG_TAG = AppBgToFgHelper.class.getSimpleName();

	/**
	 * The screen whose dialog is removed and which is finished when the app is no longer
	 * accessible; it is also the context for the server calls.
	 */
	private AppSessionActivity acty;

	public AppBgToFgHelper(AppSessionActivity acty) {
		this.acty = acty;
	}

	@Override
	public Void exec(Void... params) {
		// Read once on the calling thread and captured by the task.
		final Long appId = (new AppHelper(acty)).getAppId();

		new AsyncTask<Void, Void, AsyncTaskResult<AppAccessibleCheck0ResultDTO>>() {

			@Override
			protected AsyncTaskResult<AppAccessibleCheck0ResultDTO> doInBackground(Void... arg0) {
				try {
					AppAccessibleCheck0ResultDTO obj = (new SmsAppRS(acty)).check0AppAccessible(appId);
					// Features are reloaded only for an accessible app; a setup exception from the
					// load ends up in the result like any other failure.
					if (obj.isAccessible()) {
						(new StartupAppFtrSetupHelper(acty, appId)).load(AbsAppHelper.getSessionData());
					}
					return new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(obj);
				} catch (Exception e) {
					return new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(e);
				}
			}

			@Override
			protected void onPostExecute(AsyncTaskResult<AppAccessibleCheck0ResultDTO> result) {
				// Removed before any branch, so the dialog never stays up.
				acty.removeDialog(10);
				if (result.getError() != null) {
					Log.e(LOG_TAG, result.getError().getMessage(), result.getError());
				} else if (!result.getResult().isAccessible()) {
					AppNotAccessibleNotifyActivity.startActivityFrom(acty, result.getResult());
					acty.finish();
				}
			}

		}.execute();

		return null;
	}

}
