/*
 * Shared string keys and request codes for classes that refer to this interface.
 */
package com.beldaro.alc.app;

public interface AlcConstants {
	
	public String ARG0 = "arg0";
	public String ARG1 = "arg1";
	
	/**
	 * The codes run from 1 to 10, so each value is distinct.
	 */
	public int REQ_CODE_001 = 1;
	public int REQ_CODE_002 = 2;
	public int REQ_CODE_003 = 3;
	public int REQ_CODE_004 = 4;
	public int REQ_CODE_005 = 5;
	public int REQ_CODE_006 = 6;
	public int REQ_CODE_007 = 7;
	public int REQ_CODE_008 = 8;
	public int REQ_CODE_009 = 9;
	public int REQ_CODE_010 = 10;
		
}
