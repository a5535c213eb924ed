/*
 * String names of RDMRP0ProfileDTO's result, err and profile fields.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface RDMRP0ProfileDtoConstants {
	
	public static final String FIELD_RESULT = "result", FIELD_ERR = "err",
					FIELD_PROFILE = "profile";

}
