/*
 * Gives field name strings for a profile's id and its parent profile.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

public interface PProfileDtoConstants {

	String FIELD_ID = "id";
	String FIELD_PARENT_PROFILE = "parentProfile";
	
}
