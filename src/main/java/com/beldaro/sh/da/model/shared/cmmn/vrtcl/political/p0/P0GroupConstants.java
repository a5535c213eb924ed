/*
 * Group property name keys, plus 20 as the group name size limit.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0GroupConstants
{
	public static final String ID_FIELD = "id";
	public static final String NAME_FIELD = "name";

	public static final int NAME_MAX_SIZE = 20;
}
