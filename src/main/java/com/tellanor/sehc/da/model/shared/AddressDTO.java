/*
 * Serializable address type that declares no fields beyond its stream version id.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class AddressDTO implements Serializable {
	private static final long	serialVersionUID	= 3610023609125468352L;
}
