/*
 * Names the fields of a canvass block for lookups, with the display label and size limit for its
 * name.
 */
package com.tellanor.sehc.da.model.shared;

public interface CanvassBlockConstants {
	public static final String	CL_FLD_ID							= "id";
	public static final String	CL_FLD_FORM							= "form";
	public static final String	CL_FLD_NAME							= "name";
	public static final String	CL_FLD_CANVASS_BLOCK_TARGET_ASSOCS	= "canvassBlockTargetAssocs";
	public static final String	CL_FLD_LOCKED						= "locked";

	/**
	 * LBL_NAME and MAX_SIZE_NAME apply only to the name field; the CL_FLD_ values are property
	 * names.
	 */
	public static final String	LBL_NAME								= "Name";

	public static final int		MAX_SIZE_NAME						= 100;
}
