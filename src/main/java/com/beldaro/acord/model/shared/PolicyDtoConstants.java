/*
 * Policy property names plus the effective-date pattern, which has an unpadded month, a two-digit
 * day and a four-digit year.
 */
package com.beldaro.acord.model.shared;

public interface PolicyDtoConstants
{
	public final static String FIELD_ID =
			"id";
	
	public final static String FIELD_NUMBER =
			"number";
	
	public final static String FIELD_TYPE =
			"type";
	
	public final static String POLICY_EFFECTIVE_DATE_PATTERN =
			"M/dd/yyyy";
}
