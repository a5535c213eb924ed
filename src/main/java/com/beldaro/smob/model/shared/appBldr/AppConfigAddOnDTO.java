/*
 * Serializable type with no fields besides its serialVersionUID declaration.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

public class AppConfigAddOnDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
