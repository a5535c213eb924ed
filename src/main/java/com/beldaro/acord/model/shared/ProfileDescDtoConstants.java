/*
 * Property names for a profile description: its text under description and its id.
 */
package com.beldaro.acord.model.shared;

public interface ProfileDescDtoConstants
{
	public final static String FIELD_DESCR =
			"description";
	
	public final static String FIELD_ID =
			"id";
}
