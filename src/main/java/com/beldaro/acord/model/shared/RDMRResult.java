/*
 * Two possible outcomes, SUCCESS or FAIL, for a result value.
 */
package com.beldaro.acord.model.shared;

public enum RDMRResult {

	SUCCESS,
	FAIL;
}
