/*
 * Base for background tasks that need only a plain Context and show no dialog.
 */
package com.beldaro.alc.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs doInBackground off the UI thread and hands its result to the listener on the UI thread.
 */
public abstract class AbsAppAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected Context context;
	
	private AsyncTaskCompleteListener<Result> listener;
	
	public AbsAppAsyncTask(Context context, AsyncTaskCompleteListener<Result> listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPostExecute(Result result) {
		// AsyncTask calls this on the UI thread, so the listener may touch views.
		listener.onTaskComplete(result);
	}
	
}
