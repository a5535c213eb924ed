/*
 * Property names and character limits for profile data.
 */
package com.beldaro.acord.model.shared;

public interface ProfileDtoConstants
{
	/**
	 * City allows 30 characters, the same as MAX_CITY_SIZE in AddressDtoConstants. These are
	 * separate constants, so changing one leaves the other as it was.
	 */
	public final static int   CITY_MAX_SIZE        =
			30;

	public final static String FIELD_CONTACT =
			"contact";
	
	/**
	 * Names the desc property of ProfileDTO; ProfileDescDtoConstants uses description for the text
	 * inside it.
	 */
	public final static String FIELD_DESCR =
			"desc";
	
	public final static String FIELD_ID =
			"id";

	/**
	 * These address names match ProfileDTO's field names for the street number, route and county
	 * of each address.
	 */
	public final static String FIELD_MAIL_ADDR1_ROUTE =
			"mailAddr1Route";

	public final static String FIELD_MAIL_ADDR1_ST_NBR =
			"mailAddr1StNbr";
	public final static String FIELD_MAIL_COUNTY =
		"mailCounty";

	public final static String FIELD_MAIN_ADDR1_ROUTE =
		"mainAddr1Route";

	public final static String FIELD_MAIN_ADDR1_ST_NBR =
		"mainAddr1StNbr";
	public final static String FIELD_MAIN_COUNTY =
		"mainCounty";

	public final static String FIELD_PHOTO =
			"photo";

	public final static String FIELD_RLTN_TYPE =
			"rltnshpType";

	/**
	 * These line, state and zip limits equal the ones in AddressDtoConstants: 50, 50, 2 and 10.
	 */
	public static final int   LINE1_MAX_SIZE = 50;
	public static final int   LINE2_MAX_SIZE = 50;

	public final static int   STATE_MAX_SIZE =
			2;
	
	public static final int   ZIP_MAX_SIZE =
			10;
}
