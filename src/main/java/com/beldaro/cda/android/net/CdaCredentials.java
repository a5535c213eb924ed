/*
 * Immutable value object built for each sign-in and handed to the proxy; its fields are set only
 * in the constructors.
 */
package com.beldaro.cda.android.net;

/**
 * What a sign-in sends: the user name, the password (as typed, or in the server's encrypted form
 * when it comes from a stored login) and the device's activation code.
 */
public class CdaCredentials {

	private String userName;
	private String password;
	private String activationCode;
	/**
	 * True only when the four-argument constructor is given true, as it is for a stored login.
	 */
	private boolean passwordEncrypted;

	public CdaCredentials(String userName, String password, String activationCode) {
		// Typed passwords use this form, so passwordEncrypted defaults to false.
		this(userName, password, activationCode, false);
	}

	public CdaCredentials(String userName, String password, String activationCode, boolean passwordEncrypted) {
		this.userName = userName;
		this.password = password;
		this.activationCode = activationCode;
		this.passwordEncrypted = passwordEncrypted;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public boolean isPasswordEncrypted() {
		return passwordEncrypted;
	}
}
