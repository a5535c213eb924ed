/*
 * String keys, one for each property of the canvass transaction DTO, each spelled exactly like the
 * field it names, including the separate millisecond occurrence field.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0CanvassTransactionDtoConstants
{
	public static final String FIELD_ID = "id";
	public static final String FIELD_AID = "aid";
	public static final String FIELD_CANVASSER_PROFILE = "canvasserProfile";
	public static final String FIELD_TARGET_PROFILE = "targetProfile";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_OCCURRENCE_DATE = "occurrenceDate";
	public static final String FIELD_OCCURRENCE_DATE_CAL_TIME_IN_MILLIS = "occurrenceDateCalTimeInMillis";
}
