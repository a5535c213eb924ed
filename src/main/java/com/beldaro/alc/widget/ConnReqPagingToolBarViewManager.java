/*
 * Wraps each page action of BasePagingToolBarViewManager in a connectivity check, so the inherited
 * action runs only while a data connection exists.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.beldaro.alc.net.NetworkUtil;

/**
 * A paging tool bar for lists read from the network: without a data connection a page change
 * only tells the user so, and nothing is loaded.
 */
public class ConnReqPagingToolBarViewManager extends BasePagingToolBarViewManager {

	public ConnReqPagingToolBarViewManager(Context context, LinearLayout view) {
		super(context, view);
	}
	
	/**
	 * Checks the connection once per action and, when there is none, shows the no-network alert
	 * before returning false.
	 */
	private boolean connected() {
		boolean result = NetworkUtil.isDataConnectionAvailable(context);
		if (!result) {
			DialogUtils.newMessageAlertDialog(context, DialogUtils.MSG_NO_NETWORK, true).show();
		}
		return result;
	}

	@Override
	public void nextPage() {
		// When there is no connection super is not called, so the offset and the page shown stay
		// unchanged.
		if (connected()) {
			super.nextPage();
		}
	}

	@Override
	public void prevPage() {
		if (connected()) {
			super.prevPage();
		}
	}

	@Override
	public void lastPage() {
		if (connected()) {
			super.lastPage();
		}
	}

	@Override
	public void refreshPage() {
		if (connected()) {
			super.refreshPage();
		}
	}

	@Override
	public void firstPage() {
		if (connected()) {
			super.firstPage();
		}
	}
	
}
