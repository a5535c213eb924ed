/*
 * Sort key and direction, set only through a constructor. The no-argument one delegates to the
 * other, so both paths assign the fields the same way. SortBy here is its own enum, distinct from
 * the questionnaire's.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import com.beldaro.sh.da.model.shared.cmmn.SortOrder;

import java.io.Serializable;

/**
 * One sort key with its direction; the default sorts by mailing address route, ascending.
 */
public class P0TargetSortDTO implements Serializable
{
	private static final long serialVersionUID = 1663574763L;

	private SortBy sortBy;
	private SortOrder sortOrder;

	public P0TargetSortDTO()
	{
		this(SortBy.MAIL_ADDR1_RTE, SortOrder.ASC);
	}

	public P0TargetSortDTO(SortBy sortBy, SortOrder sortOrder)
	{
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}

	public static enum SortBy
	{
		MAIL_ADDR1_RTE, MAIL_ADDR1_ST_NBR
	}
}
