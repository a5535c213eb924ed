/*
 * One page of results, fixed at construction: its rows, the first row's offset and the total row
 * count across all pages.
 */
package com.beldaro.alc.model;

import java.util.List;

public class BasePagingLoadResult<T> implements PagingLoadResult<T> {

	private List<T> data;
	private int offset;
	private int totalLength;
	
	/**
	 * The whole list as one page: offset 0, total the list's size.
	 */
	public BasePagingLoadResult(List<T> data) {
		// Throws NullPointerException on a null list. For example, 7 rows give offset 0 and a
		// total of 7.
		this(data, 0, data.size());
	}
	
	public BasePagingLoadResult(List<T> data, int offset, int totalLength) {
		this.data = data;
		this.offset = offset;
		this.totalLength = totalLength;
	}

	public List<T> getData() {
		return data;
	}

	public int getOffset() {
		return offset;
	}

	public int getTotalLength() {
		return totalLength;
	}
	
}
