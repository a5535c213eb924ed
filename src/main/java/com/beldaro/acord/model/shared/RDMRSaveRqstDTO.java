/*
 * Serializable type with no fields of its own, only the constants it implements.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class RDMRSaveRqstDTO
	implements
		Serializable,
		RDMRSaveRqstDtoConstants
{
	private static final long serialVersionUID = 1L;
}
