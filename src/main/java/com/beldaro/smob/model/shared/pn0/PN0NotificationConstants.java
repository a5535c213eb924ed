/*
 * Gathers the property keys, form labels, size limits and date patterns for a notification, so
 * field lookups and input checks use the same names and bounds.
 */
package com.beldaro.smob.model.shared.pn0;

public interface PN0NotificationConstants {

	public static final String	FIELD_ID						= "id";
	public static final String	FIELD_APP						= "app";
	public static final String	FIELD_TITLE						= "title";
	public static final String	FIELD_SEND_DATE					= "sendDate";
	public static final String	FIELD_EXPIRATION_DATE			= "expirationDate";
	public static final String	FIELD_MESSAGE					= "message";

	/**
	 * Title and message each have their own upper size, 100 and 500, and neither shares a limit
	 * with the other.
	 */
	public static final int		MAX_TITLE_SIZE					= 100;
	public static final int		MAX_MESSAGE_SIZE				= 500;

	public static final String	LABEL_TITLE						= "Title";
	public static final String	LABEL_SEND_DATE					= "Send Date";
	/**
	 * Send time is entered as a separate hour and a separate minute, each with its own label,
	 * apart from the send date.
	 */
	public static final String	LABEL_SEND_TIME_HOUR			= "Send Time Hour";
	public static final String	LABEL_SEND_TIME_MINUTE			= "Send Time Minute";
	public static final String	LABEL_EXPIRATION_DATE			= "Expiration Date";
	public static final String	LABEL_MESSAGE					= "Message";

	/**
	 * The send and expiration formats use the same month/day/four-digit-year pattern but are kept
	 * as two constants, so either can change without the other.
	 */
	public static final String	FORMAT_SEND_DATE				= "MM/dd/yyyy";
	public static final String	FORMAT_EXP_DATE					= "MM/dd/yyyy";
}
