/*
 * Keys that spell the profile DTO's property names; the contacted field has no key here.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0ProfileDtoConstants
{
	public static final String FIELD_ID = "id";
	public static final String FIELD_PARENT_PROFILE = "parentProfile";
	public static final String FIELD_PROFILE_GROUPS = "profileGroups";
	public static final String FIELD_PROFILE_ROLES = "profileRoles";
	public static final String FIELD_PROFILE_CANVASS_NOTE = "profileCanvassNote";
	public static final String FIELD_AID = "aid";
}
