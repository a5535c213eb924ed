/*
 * Upload parameter prefix and property names for F0ComponentValueMapDTO; each FIELD_ string equals
 * a field name in that class.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0ComponentValueMapDtoConstants {

	String REQ_PARAM_UPLOAD_PREFIX = "u_F0Cmpnnt_";
	
	String FIELD_COMPONENT_ID = "componentId";
	
	String FIELD_VALUE = "value";
	
	String FIELD_HAS_BINARY_VALUE = "hasBinaryValue";
	
	String FIELD_SELECTED_OPTION_IDS = "selectedOptionIds";
}
