/*
 * Read-only page of rows that the parsers build and the paging loaders display.
 */
package com.beldaro.alc.model;

import java.util.List;

/**
 * One page of a longer list: the rows, where they start and how many rows there are in all.
 */
public interface PagingLoadResult<T> {

	List<T> getData();
	
	int getOffset();
	
	int getTotalLength();
	
}
