/*
 * Shared constants for address data: property-name strings, user-facing label strings and maximum
 * character lengths. Any class that implements or references this interface can use them.
 */
package com.beldaro.acord.model.shared;

public interface AddressDtoConstants
{
	/**
	 * The FIELD_ strings hold property names, so callers can refer to an address property by a
	 * checked constant rather than a repeated literal.
	 */
	public final static String FIELD_ADDRESS_LINE1 =
			"addressLine1";
	
	public final static String FIELD_ADDRESS_LINE1_NAME =
			"addressLine1Name";
	
	public final static String FIELD_ADDRESS_LINE1_NUMBER =
			"addressLine1Number";
	
	public final static String FIELD_ADDRESS_LINE2 =
			"addressLine2";
	
	public final static String FIELD_CITY =
			"city";
	
	public final static String FIELD_COUNTRY =
			"country";
	
	public final static String FIELD_COUNTY =
			"county";
	
	public final static String FIELD_ID =
			"id";
	
	public final static String FIELD_STATE =
			"state";
	
	public final static String FIELD_ZIP =
			"zip";
	
	public final static String LABEL_ADDRESS_LINE_1 =
			"Address Line 1";
	
	public final static String LABEL_ADDRESS_LINE_2 =
			"Address Line 2";
	
	public final static String LABEL_CITY =
			"City";
	
	public final static String LABEL_COUNTY =
			"County";
	
	public final static String LABEL_STATE =
			"State";
	
	public final static String LABEL_ZIP =
			"Zip";

	public static final int MAX_ADDRESS_LINE_1_SIZE = 50;

	public static final int MAX_ADDRESS_LINE_2_SIZE = 50;

	public static final int MAX_CITY_SIZE = 30;

	public static final int MAX_COUNTY_SIZE = 50;

	/**
	 * State is capped at two characters and zip at ten.
	 */
	public final static int MAX_STATE_SIZE =
			2;

	public final static int MAX_ZIP_SIZE =
			10;
}
