/*
 * Maps each request value to a short parameter name, grouped by feature, so code that builds
 * requests and code that reads them agree on one set of keys.
 */
package com.tellanor.sehc.common.client;

public interface ReqParam {
	// Authentication
	public static final String	AUTH_TOKEN			= "t";
	/**
	 * Every value in this interface is distinct; reusing one for a new key would make two features
	 * read the same parameter.
	 */
	public static final String	TRUST				= "tr";
	public static final String	SALT				= "s";

	// Profile image
	public static final String	PROFILE_ID			= "p";
	public static final String	IMAGE_ID			= "i";
	public static final String	EML_ID				= "e";
	public static final String	EML_ADDR			= "ea";

	// REST related
	public static final String	RESP_TYPE			= "rt";
	/**
	 * AUTH_REQ is a full word rather than a short code like its neighbours, so it cannot collide
	 * with the one- and two-letter keys.
	 */
	public static final String	AUTH_REQ			= "authReq";

	// Email Search
	public static final String	FROM_DATE			= "fd";
	public static final String	TO_DATE				= "td";
	public static final String	ACCNT_ID			= "a";

	// Mail Merge
	public static final String	UPLOAD				= "u";
	public static final String	NAME_IN_FIRST_ROW	= "nifr";

	// GeoLocation
	public static final String	LAT					= "lat";
	public static final String	LNG					= "lng";

	// Generic Parameters for methods
	public static final String	METHOD				= "m";
	/**
	 * PARAM1 and PARAM2 differ only in their digit, "p1" and "p2", and neither clashes with
	 * PROFILE_ID's "p".
	 */
	public static final String	PARAM1				= "p1";
	public static final String	PARAM2				= "p2";
	
	// Target
	public static final String	ADDR				= "addr";
	
	// Group
	public static final String	DESCR				= "descr";
	
	// REST view service
	public static final String	VIEW				= "v";

	// Task
	public static final String	URL					= "url";
	public static final String	SUCCESS_CALLBACK	= "scb";
	public static final String	FAILURE_CALLBACK	= "fcb";

	// REST Print
	public static final String	PRINT				= "prt";
	
	// REST Service
	public static final String	REPLY				= "r";
	
	/**
	 * RETRY sits outside any commented group and is spelled in full as "retry".
	 */
	public static final String	RETRY				= "retry";
}
