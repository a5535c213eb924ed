/*
 * A thin subclass of CdaRsDefaultProxy that passes its connection settings straight to the parent
 * and only supplies its own log tag.
 */
package com.beldaro.smalc.cda.net;

import android.content.Context;

import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;

/**
 * The client-data proxy of template 60 apps, which need no device activation.
 */
public class Tmpl60RsDefaultProxy extends CdaRsDefaultProxy {

	/**
	 * Taken from the class name, so this proxy's log lines are tagged Tmpl60RsDefaultProxy.
	 */
	private static final String LOG_TAG = Tmpl60RsDefaultProxy.class.getSimpleName();

	public Tmpl60RsDefaultProxy(Context context, CdaCredentials credentials, String scheme, String host, int port) {
		super(context, credentials, scheme, host, port);
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}
}
