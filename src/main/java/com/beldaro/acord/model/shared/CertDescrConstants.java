/*
 * Holds the single cap on description text, 1000 characters.
 */
package com.beldaro.acord.model.shared;

public interface CertDescrConstants
{
	public final static int MAX_DESCR_SIZE =
			1000;
}
