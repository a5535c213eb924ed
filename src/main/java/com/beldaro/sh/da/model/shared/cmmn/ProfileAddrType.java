package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Tags a profile address as being of the MAIN kind or the MAIL kind.
 */
public enum ProfileAddrType {
	
	MAIN, MAIL;

}
