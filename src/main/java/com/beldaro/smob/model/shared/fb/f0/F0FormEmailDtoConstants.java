/*
 * Holds the nested enum RspFrmt, which is implicitly public and static as an interface member.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormEmailDtoConstants {

	/**
	 * How a response is e-mailed: as a link to it, or as an attachment.
	 */
	enum RspFrmt {
		LNK, ATTM;
	}
}
