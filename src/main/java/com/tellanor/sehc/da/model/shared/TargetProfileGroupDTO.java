/*
 * Serializable target profile group type with no fields of its own.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileGroupDTO implements Serializable {
	private static final long	serialVersionUID	= 8517244594723437963L;
}
