package com.beldaro.alc;

/** Utility class to provide reference to the Android application's Manifest file elements. */
public final class Manifest {
    
    public static final class permission {
        /**
         * Must equal the permission name declared in the Android manifest.
         */
        public static final String C2D_MESSAGE =
            "com.beldaro.smob.android.prod.z10101.permission.C2D_MESSAGE";
    }
    
}
