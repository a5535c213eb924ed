/*
 * Holds a permission name as a compile-time string constant for reuse.
 */
package com.tellanor.sehcalc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.beldaro.smob.android.prod.z10101.permission.C2D_MESSAGE";
    }
}
