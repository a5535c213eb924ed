/*
 * Serializable type with no fields besides its serialVersionUID declaration.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class AccountDTO implements Serializable {
	private static final long	serialVersionUID	= -7063926318421694726L;
}
