/*
 * String keys for canvass block fields, a display label for the name, and 100 as the name size
 * limit.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0CanvassBlockDtoConstants {

	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";

	public static final int NAME_MAX_SIZE = 100;

	public static final String LABEL_NAME  = "Name";
	public static final String FIELD_LOCKED = "locked";
	
}
