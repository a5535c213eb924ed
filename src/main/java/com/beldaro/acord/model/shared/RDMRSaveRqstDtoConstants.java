/*
 * Shared key names id, result and err for save request data.
 */
package com.beldaro.acord.model.shared;

public interface RDMRSaveRqstDtoConstants {

	public static final String FIELD_ID = "id";
	public static final String FIELD_RESULT = "result";
	public static final String FIELD_ERR = "err";
}
