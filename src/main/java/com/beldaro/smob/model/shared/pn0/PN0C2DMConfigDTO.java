/*
 * Serializable type with no fields besides its serialVersionUID declaration.
 */
package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

public class PN0C2DMConfigDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
