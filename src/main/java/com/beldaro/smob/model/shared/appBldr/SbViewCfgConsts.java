package com.beldaro.smob.model.shared.appBldr;

/**
 * Field name strings for view configurations, matching the id, type, icon0, lbl and scrn
 * properties of SbViewCfgDTO. Icon 0 sizes depend on the configuration type: TYPE_1_ICON_0_SIZE
 * holds 32 and 32, and TYPE_2_ICON_0_SIZE holds 64 and 64, each an array of two values. The label
 * is shown as Component Name and is limited to 100 characters.
 */
public interface SbViewCfgConsts {
    //----------------------------------------------------------------------------------------------------------------------
    // Class level constants
    //----------------------------------------------------------------------------------------------------------------------
    public static final String CL_FLD_ID = "id";
    public static final String CL_FLD_TYPE = "type";
    public static final String CL_FLD_ICON_0 = "icon0";
    public static final String CL_FLD_LBL = "lbl";
    public static final String CL_FLD_SCRN = "scrn";

    //----------------------------------------------------------------------------------------------------------------------
    // Icon size
    //----------------------------------------------------------------------------------------------------------------------
    public static final int[] TYPE_1_ICON_0_SIZE = new int[] { 32, 32 };
    public static final int[] TYPE_2_ICON_0_SIZE = new int[] { 64, 64 };

    //----------------------------------------------------------------------------------------------------------------------
    // Label
    //----------------------------------------------------------------------------------------------------------------------
    public static final String LBL_LBL = "Component Name";
    public static final int MAX_LBL_SIZE = 100;

}
