/*
 * Serializable account connection holding only the connecting account. The field starts null, and
 * the setter stores the reference it gets, null included, with no checks.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A connection between accounts; the connecting account is the one that reaches out.
 */
public class AccntCnnctnDTO implements Serializable {

	private static final long serialVersionUID = 4011733270944963512L;

	private AccountDTO cnctngAccnt;

	public AccountDTO getCnctngAccnt() {
		return cnctngAccnt;
	}

	public void setCnctngAccnt(AccountDTO cnctngAccnt) {
		this.cnctngAccnt = cnctngAccnt;
	}
}
