/*
 * Builds the application's URL paths from one context root. Page and servlet paths hang off
 * SEHC_CTX_PATH, while each REST path is made of a leading slash and one or more PATH_PART values.
 * The PATH values start with a slash but do not include SEHC_RS_CTX_PATH. Every path is a
 * compile-time concatenation, so changing a root or part moves each path built on it.
 */
package com.tellanor.sehc.common.client;

public class SehcConstants {
	public static final String	SEHC_CTX_PATH							= "/sehc";
	/**
	 * Gives "/sehc" + "/rest-srv", that is "/sehc/rest-srv".
	 */
	public static final String	SEHC_RS_CTX_PATH						= SEHC_CTX_PATH + "/rest-srv";

	public static final String	SEHC_LOGIN_PAGE_PATH					= SEHC_CTX_PATH + "/login/LoginPage.jsp";
	public static final String	SEHC_MOBILE_LOGIN_PAGE_PATH				= SEHC_CTX_PATH + "/login/MobileLogin.jsp";
	public static final String	SEHC_MOBILE_LOGIN_SRV_PATH				= SEHC_CTX_PATH + "/srv/MobileLoginSrv";

	public static final String	SEHC_RS_ANDRD_PATH_PART					= "andrd";
	public static final String	SEHC_RS_ANDRD_PATH						= "/" + SEHC_RS_ANDRD_PATH_PART;
	public static final String	SEHC_RS_ANDRD_VRSN_PATH_PART			= "vrsn";
	/**
	 * Traced: "/" + "andrd" gives "/andrd", then + "/" + "vrsn" gives "/andrd/vrsn".
	 */
	public static final String	SEHC_RS_ANDRD_VRSN_PATH					= SEHC_RS_ANDRD_PATH + "/" + SEHC_RS_ANDRD_VRSN_PATH_PART;

	/**
	 * The part itself holds a slash, so SEHC_RS_SECURE_CD_PATH becomes the two-segment
	 * "/secure/cd".
	 */
	public static final String	SEHC_RS_SECURE_CD_PATH_PART				= "secure/cd";
	public static final String	SEHC_RS_SECURE_CD_PATH					= "/" + SEHC_RS_SECURE_CD_PATH_PART;
	public static final String	SEHC_RS_SECURE_CD_CANVASSER_PATH_PART	= "canvasser";
	/**
	 * Every secure path nests under that prefix, e.g. "/secure/cd" + "/" + "canvasser" gives
	 * "/secure/cd/canvasser".
	 */
	public static final String	SEHC_RS_SECURE_CD_CANVASSER_PATH		= SEHC_RS_SECURE_CD_PATH + "/" + SEHC_RS_SECURE_CD_CANVASSER_PATH_PART;
	public static final String	SEHC_RS_SECURE_CD_CANVASS_BLOCK_PATH_PART		= "canvassBlock";
	public static final String	SEHC_RS_SECURE_CD_CANVASS_BLOCK_PATH	= SEHC_RS_SECURE_CD_PATH + "/" + SEHC_RS_SECURE_CD_CANVASS_BLOCK_PATH_PART;
	public static final String	SEHC_RS_SECURE_CD_TARGETS_PATH_PART		= "targets";
	/**
	 * "targets" and "target" are separate parts whose paths differ only by the final s.
	 */
	public static final String	SEHC_RS_SECURE_CD_TARGETS_PATH			= SEHC_RS_SECURE_CD_PATH + "/" + SEHC_RS_SECURE_CD_TARGETS_PATH_PART;
	public static final String	SEHC_RS_SECURE_CD_TARGET_PATH_PART		= "target";
	public static final String	SEHC_RS_SECURE_CD_TARGET_PATH			= SEHC_RS_SECURE_CD_PATH + "/" + SEHC_RS_SECURE_CD_TARGET_PATH_PART;

	public static final String	SEHC_RS_SECURE_CD_SURVEY_RSLTS_PATH_PART		= "surveyRslts";
	public static final String	SEHC_RS_SECURE_CD_SURVEY_RSLTS_PATH		= SEHC_RS_SECURE_CD_PATH + "/" + SEHC_RS_SECURE_CD_SURVEY_RSLTS_PATH_PART;
}
