/*
 * Supplies the client-data proxy for apps without device activation: construction passes straight
 * through to AbsCdaRsProxy.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

/**
 * The proxy for apps that need no device activation.
 */
public class CdaRsDefaultProxy extends AbsCdaRsProxy {

	private static final String LOG_TAG = CdaRsDefaultProxy.class.getSimpleName();

	public CdaRsDefaultProxy(Context context, CdaCredentials credentials, String scheme, String host, int port) {
		super(context, credentials, scheme, host, port);
	}

	/**
	 * Reports success for every code, including null, so activation never fails through this
	 * proxy.
	 */
	@Override
	boolean activate(String activationCode) {
		return true;
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}
}
