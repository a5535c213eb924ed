/*
 * Serializable sign-in reply: the account id as a string, an AccountStatus, the user name and the
 * password string, all null until the server fills them.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * What the sign-in service answers: the account signed in, its status, and the user name with the
 * password in the server's encrypted form, which later sign-ins send instead of the typed one.
 */
public class LoginResult
	implements
		Serializable
{
	private static final long serialVersionUID = 6071926633016393112L;

	private String			accountId;
	private AccountStatus	accountStatus;
	private String			userName;
	/**
	 * Holds the value getPassword returns. The setter stores it unchanged, so whatever form the
	 * server sends is what callers keep and send back.
	 */
	private String			password;

	public String getAccountId()
	{
		return accountId;
	}

	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}

	public AccountStatus getAccountStatus()
	{
		return accountStatus;
	}

	public void setAccountStatus(AccountStatus accountStatus)
	{
		this.accountStatus = accountStatus;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/**
	 * The encrypted password.
	 */
	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
}
