/*
 * Runs the same paging cycle as AbsPagingListLoader, but for a view built with
 * LinearLayoutBuilder0. load() fetches through executeLoad and onAfterLoad rebuilds the rows. Both
 * loaders share the static showPage to set the tool bar.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.util.Log;
import android.widget.Button;

import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;

/**
 * Loads pages into a PagingListViewManager: its builder shows the rows and its tool bar, which
 * this loader binds itself to, pages. Loads run on the calling thread.
 */
public abstract class AbsPagingViewManagerLoader<T> {

	private static final String TAG = "alc.AbsPagingViewManagerLoader";
	
	protected Context context;
	
	protected PagingListViewManager<T> viewManager;
	
	protected PagingLoadConfig loadConfig = new PagingLoadConfig();
	
	private PagingLoadResult<T> loadResult;
	
	/**
	 * The view manager's tool bar must be set already.
	 */
	public AbsPagingViewManagerLoader(Context context, PagingListViewManager<T> viewManager) {
		this.context = context;
		this.viewManager = viewManager;
		// Binding here lets the tool bar call load() on this loader; without a tool bar this line
		// throws NullPointerException.
		viewManager.getPagingToolBarViewManager().setLoader(this);
	}
	
	public abstract PagingLoadResult<T> executeLoad(PagingLoadConfig loadConfig) throws AbsPagingListLoader.IncompleteLoadException;
	
	/**
	 * Replaces the rows with the page's and shows where the page stands, e.g. "11 - 20 of 95";
	 * previous is enabled past the first page, next while rows follow.
	 */
	public void onAfterLoad(PagingLoadResult<T> loadResult) {
		LinearLayoutBuilder0<T> builder = viewManager.getLinearLayoutBuilder();
		// clear keeps the header, so each page starts from an empty body below it.
		builder.clear();
		for (T item : loadResult.getData()) {
			builder.addItem(item);
		}
		
		BasePagingToolBarViewManager toolBar = viewManager.getPagingToolBarViewManager();
		toolBar.setDisplayMsg(showPage(loadResult, loadConfig.getLimit(), toolBar.getPrevButton(), toolBar.getNextButton()));
	}
	
	/**
	 * Enables the buttons and answers the text of either loader's tool bar.
	 */
	static String showPage(PagingLoadResult<?> loadResult, int limit, Button prevButton, Button nextButton) {
		int offset = loadResult.getOffset();
		int total = loadResult.getTotalLength();
		// Previous is enabled when the offset is above 0, next when offset + limit < total.
		// Example: offset 90, limit 10 and total 95 give 90 + 10 = 100, which is not below 95, so
		// next is disabled.
		prevButton.setEnabled(offset > 0);
		nextButton.setEnabled(offset + limit < total);
		// The buttons are set before this check, so they are updated even for an empty page. For
		// example, offset 0 and total 0 disable both buttons and show No items.
		if (loadResult.getData().isEmpty()) {
			return "No items";
		}
		return (offset + 1) + " - " + (offset + loadResult.getData().size()) + " of " + total;
	}
	
	/**
	 * Like AbsPagingListLoader.load: an incomplete load leaves the page shown and puts the offset
	 * back to it.
	 */
	public void load() {
		try {
			PagingLoadResult<T> result = executeLoad(loadConfig);
			loadResult = result;
			onAfterLoad(result);
		} catch (AbsPagingListLoader.IncompleteLoadException e) {
			Log.w(TAG, "Page not loaded", e);
			// Restores the offset of the page still shown, or 0 before any load has succeeded.
			loadConfig.setOffset(loadResult == null ? 0 : loadResult.getOffset());
		}
	}

	public PagingLoadConfig getLoadConfig() {
		return loadConfig;
	}

	public PagingLoadResult<T> getLoadResult() {
		return loadResult;
	}
	
}
