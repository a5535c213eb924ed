/*
 * Field keys, display labels and a size limit of 500 for canvass notes; each label pairs with the
 * key of the same name.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0ProfileCanvassNoteDtoConstants
{
	public static final String FIELD_ID = "id";
	public static final String FIELD_NOTE = "note";
	public static final String FIELD_CREATED_DATE = "createdDate";
	
	public static final String LABEL_NOTE = "Canvass Note";
	public static final String LABEL_CREATED_DATE = "Created Date";

	public static final int NOTE_MAX_SIZE = 500;
}
