/*
 * Adapter-backed variant of the paging loader: subclasses supply executeLoad, and this class
 * refreshes the ArrayAdapter and the tool bar text.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.beldaro.alc.model.PagingLoadResult;

/**
 * Shows each page in the ArrayAdapter of the given list view, replacing the previous page, and
 * where it stands in the bound tool bar.
 */
public abstract class AbsArrayPagingListLoader<T> extends AbsPagingListLoader<T> {

	protected AdapterView<?> listView;
	
	public AbsArrayPagingListLoader(Context context, AdapterView<?> listView) {
		super(context);
		this.listView = listView;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onAfterLoad(PagingLoadResult<T> loadResult) {
		// The adapter is unwrapped through WidgetUtils; it must be an ArrayAdapter or this cast
		// throws ClassCastException.
		ArrayAdapter<T> adapter = (ArrayAdapter<T>) WidgetUtils.getCoreAdapter(listView);
		adapter.clear();
		adapter.addAll(loadResult.getData());
		// Whether a next page exists is decided by the requested limit, not by the number of rows
		// returned.
		toolBar.setDisplayMsg(AbsPagingViewManagerLoader.showPage(loadResult, loadConfig.getLimit(),
				toolBar.getPrevButton(), toolBar.getNextButton()));
	}
	
}
