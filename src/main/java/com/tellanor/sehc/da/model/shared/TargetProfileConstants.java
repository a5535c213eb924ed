/*
 * Collects the property names of a target profile's fields, plus labels and size limits for its
 * three text fields: name, phone number and email.
 */
package com.tellanor.sehc.da.model.shared;

public interface TargetProfileConstants {
	/**
	 * Each CL_FLD_ value matches a field name in TargetProfileDTO, e.g. "phoneNumber"; that
	 * class's contacted field has no constant here.
	 */
	public static final String	CL_FLD_ACCOUNT		= "account";
	public static final String	CL_FLD_VOTER_VAULT	= "voterVault";
	public static final String	CL_FLD_ID			= "id";
	public static final String	CL_FLD_AID			= "aid";
	public static final String	CL_FLD_NAME			= "name";
	public static final String	CL_FLD_PHONE_NBR	= "phoneNumber";
	public static final String	CL_FLD_ADDRESS		= "address";
	public static final String	CL_FLD_EMAIL		= "email";
	public static final String	CL_FLD_TRASH		= "trash";
	public static final String	CL_FLD_CANVASS_NOTE	= "canvassNote";
	public static final String	CL_FLD_GROUPS		= "groups";

	public static final String	LBL_NAME			= "Name";
	public static final String	LBL_PHONE_NBR		= "Phone Number";
	public static final String	LBL_EMAIL			= "Email";

	/**
	 * Email allows 256, name 100 and phone number 20.
	 */
	public static final int		MAX_SIZE_NAME		= 100;
	public static final int		MAX_SIZE_PHONE_NBR	= 20;
	public static final int		MAX_SIZE_EMAIL		= 256;
}
