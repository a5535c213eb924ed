/*
 * Must run off the UI thread: load either replaces the session's feature list with the MAIN
 * features fetched for the app id or, offline, keeps the list already there.
 */
package com.beldaro.smalc.app.startup;

import android.content.Context;

import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.app.SessionData;
import com.beldaro.smob.model.shared.SAppFtr;

/**
 * Loads the app's features from the server into the session data. Without a network the features
 * loaded before are kept; with none loaded before the setup cannot be done.
 */
public class StartupAppFtrSetupHelper {

	private Context context;
	private Long appId;

	public StartupAppFtrSetupHelper(Context context, Long appId) {
		this.context = context;
		this.appId = appId;
	}

	/**
	 * Runs the network call, so it must not run on the UI thread.
	 */
	public void load(SessionData sessionData) throws StartupAppFtrSetupException {
		// Online, the list is replaced without checking what was there.
		if (NetworkUtil.isDataConnectionAvailable(context)) {
			sessionData.setAppFeatureList(new SmsAppRS(context).getAppFeatureList(appId, SAppFtr.Type.MAIN));
		} else if (sessionData.getAppFeatureList() == null) {
			throw new StartupAppFtrSetupException("No network connection and no features loaded before");
		}
	}

	/**
	 * A checked exception, so callers must handle the case of no network and no earlier features.
	 */
	public static class StartupAppFtrSetupException extends Exception {

		private static final long serialVersionUID = 1L;

		public StartupAppFtrSetupException(String message) {
			super(message);
		}

	}

}
