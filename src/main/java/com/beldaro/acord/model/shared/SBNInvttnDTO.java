/*
 * Same shape as SBNGuestPassDTO: a single AccntCnnctnDTO held by reference and null until set,
 * with no checks on what is stored.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * An invitation to collaborate, sent over an account connection.
 */
public class SBNInvttnDTO implements Serializable {

	private static final long serialVersionUID = -3861250339185870532L;

	private AccntCnnctnDTO accntCnnctn;

	public AccntCnnctnDTO getAccntCnnctn() {
		return accntCnnctn;
	}

	public void setAccntCnnctn(AccntCnnctnDTO accntCnnctn) {
		this.accntCnnctn = accntCnnctn;
	}
}
