/*
 * Mutable holder of one filter and one sort choice. The setters accept any value, including null,
 * and nothing here applies the choice, so the code that reads it decides what each constant does.
 */
package com.beldaro.sh.android.model.vrtcl.political.p0;

/**
 * Which walk-list addresses to show and in what order: by default all of them, by street number
 * ascending.
 */
public class TargetAddrCriteria
{
	private Filter								filter	= Filter.ALL;
	private Sort								sort	= Sort.ASC_ST_NBR;

	public Filter getFilter()
	{
		return filter;
	}
	public void setFilter(Filter filter)
	{
		this.filter = filter;
	}
	public Sort getSort()
	{
		return sort;
	}
	public void setSort(Sort sort)
	{
		this.sort = sort;
	}

	public static enum Filter
	{
		ALL, UNVISITED, VISITED
	}

	public static enum Sort
	{
		ASC_ST_NBR, DESC_ST_NBR
	}
}
