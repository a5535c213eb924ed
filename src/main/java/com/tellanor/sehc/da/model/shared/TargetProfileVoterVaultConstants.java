/*
 * Lists the property names, display labels and size limits of the voter-vault fields, plus an
 * Identifier enum whose two constants carry HHREC and RNCID as descriptions.
 */
package com.tellanor.sehc.da.model.shared;

public interface TargetProfileVoterVaultConstants {
	public static final String	CL_FLD_ID			= "id";
	public static final String	CL_FLD_RNCID		= "rncid";
	public static final String	CL_FLD_HHREC		= "hhrec";
	public static final String	CL_FLD_PARTY		= "party";
	public static final String	CL_FLD_HHM			= "hhm";

	public static final String	LBL_RNCID			= "RNCID";
	public static final String	LBL_HHREC			= "HHREC";
	public static final String	LBL_PARTY			= "Party";
	public static final String	LBL_HHM				= "HHM";

	/**
	 * RNCID and HHREC allow 20, while party and HHM allow only 5.
	 */
	public static final int		MAX_SIZE_RNCID		= 20;
	public static final int		MAX_SIZE_HHREC		= 20;
	public static final int		MAX_SIZE_PARTY		= 5;
	public static final int		MAX_SIZE_HHM		= 5;

	public enum Identifier {
		/**
		 * Each description equals its constant's name and the matching LBL_ value, so getDescr and
		 * name() return the same text.
		 */
		HHREC("HHREC"), RNCID("RNCID");

		private String	descr;

		Identifier(String descr) {
			this.descr = descr;
		}

		public String getDescr() {
			return descr;
		}
	};
}
