package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Gives the result and err field names and the SUCCESS or FAIL values.
 */
public interface RDMRGenReqDtoConstants {
	
	String FIELD_RESULT = "result";
	String FIELD_ERR = "err";
	
	enum Result {
		SUCCESS, FAIL;
	}
	
}
