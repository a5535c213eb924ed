/*
 * Serializable pair of a sort key and a SortOrder that orders target search results.
 */
package com.tellanor.sehc.da.model.shared;

import com.beldaro.sh.da.model.shared.cmmn.SortOrder;

import java.io.Serializable;

/**
 * One sort of a target search: what to sort by, in which order.
 */
public class TargetSortDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	public static enum SortBy {
		MAIL_ADDR1_RTE, MAIL_ADDR1_ST_NBR
	}

	private SortBy sortBy;

	private SortOrder sortOrder;

	/**
	 * Leaves both fields null, and since there are no setters only the two-argument constructor
	 * fills them.
	 */
	public TargetSortDTO() {
	}

	public TargetSortDTO(SortBy sortBy, SortOrder sortOrder) {
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}
}
