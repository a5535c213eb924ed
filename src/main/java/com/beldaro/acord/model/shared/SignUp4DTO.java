/*
 * Serializable type with no fields; an instance carries only its class.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SignUp4DTO
	implements
		Serializable
{
	private static final long serialVersionUID = 1L;
}
