/*
 * A single SessionData is created when the class loads and is shared process-wide through
 * getSessionData.
 */
package com.beldaro.smob.android.app;

/**
 * Holds what the app keeps for the length of a session.
 */
public abstract class AbsAppHelper
{
	private static SessionData sessionData = new SessionData();

	public static SessionData getSessionData()
	{
		return sessionData;
	}
}
