/*
 * Serializable admin type with no fields; only its class identifies it.
 */
package com.beldaro.acord.model.shared.admin;

import java.io.Serializable;

public class AdmnPricingProductTierDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
