/*
 * Keys for the profile role link's id, profile and role fields, spelled exactly like those fields.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0ProfileRoleDtoConstants
{
	public static final String FIELD_ID = "id";
	public static final String FIELD_PROFILE = "profile";
	public static final String FIELD_ROLE = "role";
}
