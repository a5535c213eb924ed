/*
 * A null-aware difference test for two Boolean values.
 */
package com.beldaro.alc.model.utils;

public class BooleanUtils {
	
	/**
	 * Two nulls count as equal; one null, or two different values, count as different.
	 */
	public static boolean diff(Boolean a, Boolean b) {
		boolean result = false;
		if ((a == null) && (b == null)) {
			result = false;
		}
		else if ((a == null) && (b != null)) {
			result = true;
		}
		else if ((a != null) && (b == null)) {
			result = true;
		}
		else {
			result = a.booleanValue() != b.booleanValue();
		}		 
		return result;		
	}

}
