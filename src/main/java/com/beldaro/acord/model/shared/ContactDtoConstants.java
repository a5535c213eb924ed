/*
 * Shared constants for contact data: FIELD_ property-name strings, LABEL_ display strings and MAX_
 * character limits.
 */
package com.beldaro.acord.model.shared;

@SuppressWarnings("serial")
public interface ContactDtoConstants
{
	public final static String FIELD_CELL_NUMBER =
			"cellNumber";

	public final static String FIELD_COMPANY =
			"company";

	public final static String FIELD_EMAIL =
			"email";

	public final static String FIELD_FAX_NUMBER =
			"faxNumber";

	public final static String FIELD_ID =
			"id";

	/**
	 * A contact has two address properties, one for the mailing address and one for the main
	 * address.
	 */
	public final static String FIELD_MAILING_ADDRESS =
			"mailingAddress";

	public final static String FIELD_MAIN_ADDRESS =
			"mainAddress";

	public final static String FIELD_NAME =
			"name";

	public final static String FIELD_PHONE_NUMBER =
			"phoneNumber";

	public final static String FIELD_RESPONSIBILITY =
			"responsibility";

	public final static String FIELD_TITLE =
			"title";

	public final static String FIELD_WEBSITE =
			"website";

	public final static String LABEL_EMAIL =
			"Email";

	public final static String LABEL_NAME =
			"Name";

	public final static String LABEL_PHONE_NUMBER =
			"Phone Number";
	
	/**
	 * Email allows 100 characters, twice the 50 allowed for a name, and phone numbers allow 20.
	 */
	public final static int MAX_EMAIL_SIZE =
			100;
	
	public final static int MAX_NAME_SIZE =
			50;
	
	public final static int MAX_PHONE_NUMBER_SIZE =
			20;
}
