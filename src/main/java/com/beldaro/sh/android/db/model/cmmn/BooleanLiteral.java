/*
 * Maps booleans to and from the T and F constants stored in boolean columns.
 */
package com.beldaro.sh.android.db.model.cmmn;

/**
 * How a boolean column is stored: the name T or F.
 */
public enum BooleanLiteral {
	T, F;

	public static BooleanLiteral toBooleanLiteral(boolean b) {
		return b ? T : F;
	}

	public static boolean toBoolean(BooleanLiteral literal) {
		// A null literal gives false, the same as F.
		return literal == T;
	}

	/**
	 * A null column value gives null.
	 */
	public static Boolean toBooleanNullable(String literal) {
		// Any text other than exactly T or F makes valueOf throw IllegalArgumentException.
		return literal == null ? null : toBoolean(valueOf(literal));
	}
}
