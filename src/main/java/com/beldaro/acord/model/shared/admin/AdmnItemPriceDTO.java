/*
 * Serializable admin type with no fields; an instance carries only its class.
 */
package com.beldaro.acord.model.shared.admin;

import java.io.Serializable;

public class AdmnItemPriceDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
