/*
 * Enumerates the contact states that canvass block criteria can filter by.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public enum ContactStatus {
	NA,
	CONTACTED,
	NOT_CONTACTED;
}
