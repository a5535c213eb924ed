/*
 * Serializable user type with no fields beyond its version id.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class UserDTO implements Serializable {
	private static final long	serialVersionUID	= -5361474154359038207L;
}
