package com.beldaro.smob.model.shared.appBldr;

/**
 * Field names, label, default and size limit for an appearance color setting; the label adds a
 * suffix to the TYPE_10 screen body label, and the six-character default fits the limit of six.
 */
public interface AppApprncConsts {
    public static final String CL_FLD_ID = "id";
    public static final String CL_FLD_SBV_CFG_TYPE_2_COLOR_0 = "sbvCfgType2Color0";

    public static final String LBL_SBV_CFG_TYPE_2_COLOR_0 = SbScrnBodyType.TYPE_10.getLbl() + " Component Label Color";

    public static final String DEF_SBV_CFG_TYPE_2_COLOR_0 = "000000";
    public static final int MAX_SIZE_SBV_CFG_TYPE_2_COLOR_0 = 6;
}
