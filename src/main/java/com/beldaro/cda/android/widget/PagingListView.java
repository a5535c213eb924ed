/*
 * A ListView that creates its own BasePagingToolBar when constructed and adds it as a footer, then
 * exposes it so a loader can be bound to it.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.beldaro.alc.widget.BasePagingToolBar;

/**
 * A list with a paging toolbar as its footer. The loader bound to the toolbar fills the list's
 * adapter one page at a time.
 */
public class PagingListView extends ListView {

	private BasePagingToolBar pagingToolBar;

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pagingToolBar = new BasePagingToolBar(context);
		// Added in the constructor, before any adapter is set, which older ListView versions
		// require for footers.
		addFooterView(pagingToolBar);
	}

	public BasePagingToolBar getPagingToolBar() {
		return pagingToolBar;
	}

}
