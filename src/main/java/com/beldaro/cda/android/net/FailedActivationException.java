/*
 * Checked exception that CdaRsProxy.execute and the REST clients' request methods pass up to their
 * callers.
 */
package com.beldaro.cda.android.net;

/**
 * The sign-in succeeded but this device is not activated for the account.
 */
public class FailedActivationException extends Exception {

	private static final long serialVersionUID = 3398262012941562370L;
}
