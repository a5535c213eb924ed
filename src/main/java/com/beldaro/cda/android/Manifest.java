/*
 * Exposes one permission-name string, grouped under a nested permission class.
 */
package com.beldaro.cda.android;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.beldaro.smob.android.prod.z10101.permission.C2D_MESSAGE";
	}
	
}
