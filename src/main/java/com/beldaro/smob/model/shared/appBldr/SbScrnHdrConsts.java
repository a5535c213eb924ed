package com.beldaro.smob.model.shared.appBldr;

/**
 * Field name strings for screen headers, namely id, type and img0, plus the largest width and
 * height allowed for header image 0, both 300.
 */
public interface SbScrnHdrConsts {
    //----------------------------------------------------------------------------------------------------------------------
    // Class level constants
    //----------------------------------------------------------------------------------------------------------------------
    public static final String CL_FLD_ID = "id";
    public static final String CL_FLD_TYPE = "type";
    public static final String CL_FLD_IMG_0 = "img0";

    //----------------------------------------------------------------------------------------------------------------------
    // Image 0 maximum size
    //----------------------------------------------------------------------------------------------------------------------
    public static final int MAX_IMG_0_WIDTH = 300;
    public static final int MAX_IMG_0_HEIGHT = 300;
}
