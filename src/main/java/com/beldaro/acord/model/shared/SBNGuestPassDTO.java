/*
 * Serializable wrapper around one AccntCnnctnDTO, held by reference and null until set. The
 * connecting account is reached through that connection.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A guest pass to collaborate, given over an account connection.
 */
public class SBNGuestPassDTO implements Serializable {

	private static final long serialVersionUID = 6652097318730285105L;

	private AccntCnnctnDTO accntCnnctn;

	public AccntCnnctnDTO getAccntCnnctn() {
		return accntCnnctn;
	}

	public void setAccntCnnctn(AccntCnnctnDTO accntCnnctn) {
		this.accntCnnctn = accntCnnctn;
	}
}
