/*
 * Serializable address type with no fields; only its serialVersionUID is fixed.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

public class AddressDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
