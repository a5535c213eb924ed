/*
 * Base for background tasks tied to an activity: subclasses do the work in doInBackground, the
 * optional progress dialog wraps that work, and the listener receives the result.
 */
package com.beldaro.alc.task;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Like AbsAppAsyncTask, for a task started by an activity. After setShowDialog(true) the
 * activity's dialog dialogId is shown before the work starts and removed before the listener
 * is called; by default no dialog is shown.
 */
public abstract class AbsActivityAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected Activity context;
	
	private int dialogId;
	
	private AsyncTaskCompleteListener<Result> listener;
	
	/**
	 * Set this before execute(), because both callbacks read it and the dialog should be removed
	 * only if it was shown.
	 */
	private boolean showDialog = false;
	
	public AbsActivityAsyncTask(Activity context, int dialogId, AsyncTaskCompleteListener<Result> listener) {
		this.context = context;
		this.dialogId = dialogId;
		this.listener = listener;
	}
	
	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			context.showDialog(dialogId);
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		if (showDialog) {
			// removeDialog rather than dismissDialog, so the activity builds the dialog again
			// through onCreateDialog the next time it is shown.
			context.removeDialog(dialogId);
		}
		listener.onTaskComplete(result);
	}
	
}
