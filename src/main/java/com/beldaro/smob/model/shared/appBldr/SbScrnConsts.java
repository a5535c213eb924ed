package com.beldaro.smob.model.shared.appBldr;

/**
 * Field name strings for screen objects; they match the id, type, hdr and body properties of
 * SbScrnDTO.
 */
public interface SbScrnConsts {
    //----------------------------------------------------------------------------------------------------------------------
    // Class level constants
    //----------------------------------------------------------------------------------------------------------------------
    public static final String CL_FLD_ID = "id";
    public static final String CL_FLD_TYPE = "type";
    public static final String CL_FLD_HDR = "hdr";
    public static final String CL_FLD_BODY = "body";
}
