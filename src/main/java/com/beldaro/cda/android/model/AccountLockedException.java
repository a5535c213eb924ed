/*
 * Carries the account id and status, so LoginActivity can catch it apart from other sign-in
 * failures and handlers can read the reason.
 */
package com.beldaro.cda.android.model;

import com.beldaro.acord.model.shared.AccountStatus;

/**
 * The account signed in to but may not use the service in its current status.
 */
public class AccountLockedException extends Exception {

	private static final long serialVersionUID = -5213496731402848219L;

	private String accountId;
	private AccountStatus accountStatus;

	public AccountLockedException(String accountId, AccountStatus accountStatus) {
		// The message names the account and gives its status through toString.
		super("Account " + accountId + " is " + accountStatus);
		this.accountId = accountId;
		this.accountStatus = accountStatus;
	}

	public String getAccountId() {
		return accountId;
	}

	public AccountStatus getAccountStatus() {
		return accountStatus;
	}
}
