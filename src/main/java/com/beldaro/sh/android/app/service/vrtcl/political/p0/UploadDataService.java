/*
 * Runs one data upload in the background each time the service is started, and skips it when there
 * is no data connection. startServiceFrom sends an explicit intent, and IntentService then calls
 * onHandleIntent on its worker thread, one intent at a time. Every upload failure is logged, but
 * only an HTTP 500 or a local database sync error is also broadcast under the P0CustomIntent
 * upload-fail action.
 */
package com.beldaro.sh.android.app.service.vrtcl.political.p0;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.sh.android.app.vrtcl.political.p0.cmmn.P0CustomIntent;
import com.beldaro.sh.android.model.cmmn.SyncLocalDatabaseException;
import com.beldaro.sh.android.task.vrtcl.political.p0.UploadDataTask;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpResponseException;

public class UploadDataService extends IntentService {
	
	private static final String LOG_TAG = UploadDataService.class.getSimpleName();
	
	public static final String SERVICE_NAME = UploadDataService.class.getSimpleName();
	
	public static void startServiceFrom(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UploadDataService.class);
		context.startService(intent);
	}
	
	public UploadDataService() {
		super(SERVICE_NAME);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i(LOG_TAG, SERVICE_NAME + " started...");
		
		// The outer catch logs any other exception so that none escapes onHandleIntent.
		try {
			try {
				if (NetworkUtil.isDataConnectionAvailable(this)) {
					UploadDataTask task = new UploadDataTask(this);
					task.execute();
				} else {
					Log.i(LOG_TAG, "No network connectivity; skip...");
				}
			} catch (HttpResponseException e) {
				// Only an internal server error is broadcast; other status codes are just logged.
				if (e.getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
					broadcastError(e.getMessage());
				}
				Log.w(LOG_TAG, "No upload. Cause: " + e.getMessage(), e);
			} catch (FailedLoginException e) {
				Log.w(LOG_TAG, "No upload. Cause: " + e.getMessage(), e);
			} catch (FailedActivationException e) {
				Log.w(LOG_TAG, "No upload. Cause: " + e.getMessage(), e);
			} catch (AccountLockedException e) {
				Log.w(LOG_TAG, "No upload. Cause: " + e.getMessage(), e);
			} catch (SyncLocalDatabaseException e) {
				broadcastError(e.getMessage());
				Log.e(LOG_TAG, "No upload. Cause: " + e.getMessage(), e);
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}
		
		Log.i(LOG_TAG, SERVICE_NAME + " finished");
	}

	private void broadcastError(String errorMessage) {
		Intent intent = new Intent();
		intent.setAction(P0CustomIntent.ACTION_NOTIFY_UPLOAD_DATA_FAIL);
		// Receivers read the error message under the key arg0.
		intent.putExtra("arg0", errorMessage);
        sendBroadcast(intent);
	}
}
