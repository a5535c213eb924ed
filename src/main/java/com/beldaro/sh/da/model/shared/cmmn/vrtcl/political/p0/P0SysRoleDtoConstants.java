/*
 * String names for a role object's id and role fields.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0SysRoleDtoConstants {
	
	public static final String FIELD_ID = "id", FIELD_ROLE = "role";

}
