/*
 * Serializable type that holds no state; only its serialVersionUID is declared.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class AddressCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
