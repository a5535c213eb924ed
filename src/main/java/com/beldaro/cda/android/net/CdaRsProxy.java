/*
 * Declares the single call that REST clients send their HTTP requests through, with each failure
 * reported as its own checked exception.
 */
package com.beldaro.cda.android.net;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.model.AccountLockedException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Sends the REST clients' requests to the client-data server, signing in first when the session
 * is not (or no longer) signed in. Implementations declare a public constructor taking (Context,
 * CdaCredentials, String scheme, String host, int port), which CdaRS calls.
 */
public interface CdaRsProxy {

	/**
	 * Returns the server's response; a failed sign-in, an unactivated device, a locked account and
	 * an HTTP error each reach the caller as one of the declared exceptions.
	 */
	HttpResponse execute(HttpRequestBase httpRequestBase) throws FailedLoginException,
			HttpResponseException, FailedActivationException, AccountLockedException;
}
