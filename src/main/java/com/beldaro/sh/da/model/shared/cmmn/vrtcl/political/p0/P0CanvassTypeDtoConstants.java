/*
 * Property name keys for a canvass type's id and type fields.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0CanvassTypeDtoConstants
{
	public static final String FIELD_ID = "id";
	public static final String FIELD_TYPE = "type";
}
