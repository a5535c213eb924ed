/*
 * Plain holder that AbsPagingViewManagerLoader reads. Both parts must be set before a loader is
 * created, because the loader's constructor binds to the tool bar at once.
 */
package com.beldaro.alc.widget;

/**
 * Holds what a paged list is made of: the builder of its rows and its paging tool bar.
 */
public class PagingListViewManager<T> {

	private LinearLayoutBuilder0<T> linearLayoutBuilder;
	
	/**
	 * Shared with the loader, which calls setLoader on it.
	 */
	private BasePagingToolBarViewManager pagingToolBarViewManager;

	public LinearLayoutBuilder0<T> getLinearLayoutBuilder() {
		return linearLayoutBuilder;
	}

	public void setLinearLayoutBuilder(LinearLayoutBuilder0<T> linearLayoutBuilder) {
		this.linearLayoutBuilder = linearLayoutBuilder;
	}

	public BasePagingToolBarViewManager getPagingToolBarViewManager() {
		return pagingToolBarViewManager;
	}

	public void setPagingToolBarViewManager(BasePagingToolBarViewManager pagingToolBarViewManager) {
		this.pagingToolBarViewManager = pagingToolBarViewManager;
	}
	
}
