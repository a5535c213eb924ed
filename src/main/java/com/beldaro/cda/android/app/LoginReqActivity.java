/*
 * Base for screens that need a sign-in: onCreate picks the proxy class before subclasses use it,
 * and subclasses open the login screen for a result.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.CdaRsProxy;

/**
 * A screen that needs a signed-in client-data session: its calls go through the proxy class that
 * initCdaRsProxy sets, and it opens the login screen when the session cannot be had.
 */
public abstract class LoginReqActivity extends Activity {

	protected Class<? extends CdaRsProxy> cdaRsProxy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses that call super.onCreate first find cdaRsProxy already set when the rest of
		// their onCreate runs.
		initCdaRsProxy();
	}

	/**
	 * Sets cdaRsProxy: by default the proxy of the client-data apps, which need an activated
	 * device.
	 */
	protected void initCdaRsProxy() {
		cdaRsProxy = CdaRsActivationProxy.class;
	}

	public abstract void startLoginActivityForResult();
}
