/*
 * Checked exception that SehcRsDefaultProxy.login throws when the server answers 403, and its
 * message names the user.
 */
package com.tellanor.sehcalc.model;

/**
 * The survey server knows the user but its status (for example disabled) does not allow a
 * session.
 */
public class UserStatusException extends Exception {

	private static final long serialVersionUID = 5216434000381916520L;

	public UserStatusException(String userName) {
		super("User status does not allow a session: " + userName);
	}

}
