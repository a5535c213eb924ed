/*
 * Mutable paging request that defaults to the first ten rows, with no range checks. For example,
 * setOffset(20) with limit 10 asks for rows 20 to 29.
 */
package com.beldaro.alc.model;

/**
 * Which page to load: the first row's offset and the number of rows per page.
 */
public class PagingLoadConfig {

	private int offset = 0;
	private int limit = 10;
	
	public int getOffset() {
		return offset;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
}
