/*
 * Base of the paging loaders: subclasses fetch one page in executeLoad and show it in onAfterLoad.
 * BasePagingToolBar drives load() after it moves the offset in the shared loadConfig.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;

/**
 * Loads the page that the load config names, on the calling thread, and shows it. A tool bar
 * bound to the loader moves the config's offset and calls load().
 */
public abstract class AbsPagingListLoader<T> {

	private static final String TAG = "alc.AbsPagingListLoader";
	
	/**
	 * Thrown by executeLoad when the page could not be had; the caller has already told the user.
	 */
	public static class IncompleteLoadException extends Exception {
		
		private static final long serialVersionUID = 5069219187421962817L;

		public IncompleteLoadException(Throwable cause) {
			super(cause);
		}
	}
	
	protected Context context;
	
	/**
	 * Shared with the tool bar, which changes its offset; the loader passes it to executeLoad
	 * unchanged.
	 */
	protected PagingLoadConfig loadConfig = new PagingLoadConfig();
	
	/**
	 * The last page that loaded successfully; null until the first load succeeds.
	 */
	private PagingLoadResult<T> loadResult;
	
	/** Set by BasePagingToolBar.bind. */
	BasePagingToolBar toolBar;
	
	public AbsPagingListLoader(Context context) {
		this.context = context;
	}
	
	public abstract PagingLoadResult<T> executeLoad(PagingLoadConfig loadConfig) throws IncompleteLoadException;
	
	/**
	 * Shows the loaded page.
	 */
	protected abstract void onAfterLoad(PagingLoadResult<T> loadResult);
	
	/**
	 * On an incomplete load the page shown and the result stay as they were, and the offset goes
	 * back to that page's, so paging goes on from the page the user sees.
	 */
	public void load() {
		try {
			PagingLoadResult<T> result = executeLoad(loadConfig);
			// Stored before onAfterLoad, so getLoadResult already returns the new page while it is
			// being shown.
			loadResult = result;
			onAfterLoad(result);
		} catch (IncompleteLoadException e) {
			Log.w(TAG, "Page not loaded", e);
			// Example: the page shown is at offset 20, the tool bar moved the offset to 30 and the
			// load failed, so the offset goes back to 20. Before any page has loaded it goes to 0.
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
