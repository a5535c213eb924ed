/*
 * Checked exception for a rejected sign-in, which LoginActivity catches to show its failed-login
 * dialog.
 */
package com.beldaro.alc.net;

/**
 * The server refused the user name and password. The password is kept out of the message.
 */
public class FailedLoginException extends Exception {

	private static final long serialVersionUID = -2519355950457811447L;
	
	public FailedLoginException(String userName, String password) {
		super("Login failed for user " + userName);
	}
	
}
