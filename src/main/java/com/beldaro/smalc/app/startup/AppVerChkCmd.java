/*
 * Wraps a version check as a command: execute runs the offline callback straight away on the
 * calling thread when there is no data connection, and otherwise starts a background task and
 * picks a callback in onPostExecute. Each execute leads to one callback at most, and the callbacks
 * are fixed at construction.
 */
package com.beldaro.smalc.app.startup;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;

import org.apache.http.client.HttpResponseException;

/**
 * Checks this version of the app against the latest one on the server, off the UI thread, and
 * runs one of the three callbacks on the UI thread: up to date, out of date (with the server's
 * result) or no network.
 */
public class AppVerChkCmd implements Command {

	private static final String LOG_TAG = AppVerChkCmd.class.getSimpleName();

	/**
	 * Used for the connectivity check and as the context of the server client.
	 */
	private Context context;
	private Long appId;
	/**
	 * The version string sent to the server, which compares it with the latest one.
	 */
	private String appVersion;
	private Cmd<Void, Void> appUpToDateCb;
	private Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb;
	private Cmd<Void, Void> ntwrkUnavblCb;

	public AppVerChkCmd(Context context, Long appId, String appVersion,
			Cmd<Void, Void> appUpToDateCb,
			Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb,
			Cmd<Void, Void> ntwrkUnavblCb) {
		this.context = context;
		this.appId = appId;
		this.appVersion = appVersion;
		this.appUpToDateCb = appUpToDateCb;
		this.appOutOfDateCb = appOutOfDateCb;
		this.ntwrkUnavblCb = ntwrkUnavblCb;
	}

	@Override
	public void execute() {
		// Offline, no task is started and the callback runs on the calling thread.
		if (!NetworkUtil.isDataConnectionAvailable(context)) {
			ntwrkUnavblCb.exec();
			return;
		}

		new AsyncTask<Void, Void, AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>>() {

			@Override
			protected AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> doInBackground(Void... arg0) {
				try {
					return new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(
							new SmsAppRS(context).check0AndrdAppVersion(appId, appVersion));
				} catch (HttpResponseException e) {
					return new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(e);
				}
			}

			@Override
			protected void onPostExecute(AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> result) {
				// A version that could not be checked does not stop the startup: it goes on as up
				// to date, and the accessibility check that follows reports a failing server.
				if (result.getError() != null) {
					Log.e(LOG_TAG, result.getError().getMessage(), result.getError());
					appUpToDateCb.exec();
				} else if (result.getResult().isUpToDate()) {
					appUpToDateCb.exec();
				} else {
					appOutOfDateCb.exec(result.getResult());
				}
			}

		}.execute();
	}

}
