/*
 * Holds the criterion operator enum, whose only constant is NA.
 */
package com.tellanor.sehc.da.model.shared;

public interface C0CritrnOprtrConstants {

	public static enum C0CritrnOprtrEnum {
		NA
	}
}
