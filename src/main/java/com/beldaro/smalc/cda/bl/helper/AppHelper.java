/*
 * Fetches what the signed-in account may do with mobile forms and stores it in the shared
 * CdaAppData singleton for other screens.
 */
package com.beldaro.smalc.cda.bl.helper;

import android.content.Context;

import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import org.apache.http.client.HttpResponseException;

/**
 * Client-data tasks of the app builder's apps.
 */
public class AppHelper {

	/**
	 * Asks the server what the signed-in account may do with mobile forms and keeps the answer in
	 * CdaAppData.
	 */
	public static void cacheMobileFormAccess(Context context, Class<? extends CdaRsProxy> proxyClass)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		// A fresh AccountRS is built on each call from the stored credentials and the given proxy
		// class. Login, activation, lock and HTTP failures propagate before setMobileFormAccess,
		// so the stored access stays unchanged.
		AdmnAcctMobileFormAccessDTO access = new AccountRS(context, CdaAppData.instance.getCredentials(context),
				proxyClass).getMobileFormAccess();
		CdaAppData.instance.setMobileFormAccess(access);
	}
}
