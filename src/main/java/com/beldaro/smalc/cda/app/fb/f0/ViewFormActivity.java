/*
 * Adapts the general form screen to the client-data server by supplying the group id and the two
 * REST clients. Both clients share the stored credentials and the proxy class.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.os.Bundle;

import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;

/**
 * The form screen of the client-data server: the form and its drafts are cached for the signed-in
 * account, and the calls sign in through the proxy that initCdaRsProxy sets, so a login result
 * must exist.
 */
public abstract class ViewFormActivity extends com.beldaro.smalc.app.fb.f0.ViewFormActivity {

	/**
	 * Read by both factory methods below. It stays null until initCdaRsProxy runs.
	 */
	protected Class<? extends CdaRsProxy> cdaRsProxy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so the proxy class is set before any code in the
		// superclass's onCreate can use the factories.
		initCdaRsProxy();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Sets cdaRsProxy.
	 */
	protected abstract void initCdaRsProxy();

	@Override
	protected String getGrpId() {
		// The account id acts as the group key, so each account sees only its own cached forms and
		// drafts.
		return CdaAppData.instance.getLoginResult().getAccountId();
	}

	@Override
	protected F0FormDataRS newF0FormDataRS() {
		return new F0FormDataRS(this, CdaAppData.instance.getCredentials(this), cdaRsProxy);
	}

	@Override
	protected AccountRS newAccountRS() {
		return new AccountRS(this, CdaAppData.instance.getCredentials(this), cdaRsProxy);
	}

}
