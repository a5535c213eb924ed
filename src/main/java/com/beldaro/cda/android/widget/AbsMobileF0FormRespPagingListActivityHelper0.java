/*
 * Sets up a paged list of mobile form responses for a LoginReqActivity. init builds a row builder
 * over the given list layout and attaches it to the shared PagingListViewManager, together with a
 * toolbar manager that the subclass makes; then it calls bindLoader. Subclasses supply that
 * toolbar manager and bind a loader that reads pages by the criteria field. The manager starts
 * with neither a builder nor a toolbar, so init must run before the list can show anything.
 */
package com.beldaro.cda.android.widget;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.MobileF0FormRespFilterCriteriaDTO;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.cda.android.app.LoginReqActivity;

/**
 * Wires a paged list of mobile form responses into a screen's scroll view, list and paging
 * toolbar. The screen supplies the toolbar manager and the loader, which reads the page for the
 * criteria held here.
 */
public abstract class AbsMobileF0FormRespPagingListActivityHelper0 {

	protected LoginReqActivity activity;
	/**
	 * Created empty together with the helper; subclasses and their loader read and change this
	 * same instance.
	 */
	protected MobileF0FormRespFilterCriteriaDTO criteria = new MobileF0FormRespFilterCriteriaDTO();
	protected PagingListViewManager<MobileF0FormRespDTO> viewManager = new PagingListViewManager<MobileF0FormRespDTO>();
	protected ScrollView scrollView;

	public AbsMobileF0FormRespPagingListActivityHelper0(LoginReqActivity activity) {
		this.activity = activity;
	}

	/**
	 * The toolbar manager is set before bindLoader, because the loader binds itself to it.
	 */
	public void init(LinearLayoutBuilder0.OnClickListItemListener<MobileF0FormRespDTO> onClickListItemListener,
			ScrollView scrollView, LinearLayout listView, LinearLayout pagingToolbar) {
		this.scrollView = scrollView;

		// Each init call makes a new row builder, so rows use the click listener given to the most
		// recent call.
		MobileF0FormRespLinearLayoutBuilder0 layoutBldr = new MobileF0FormRespLinearLayoutBuilder0(activity, listView);
		layoutBldr.setOnClickListItemListener(onClickListItemListener);
		viewManager.setLinearLayoutBuilder(layoutBldr);
		viewManager.setPagingToolBarViewManager(newBasePagingToolBarViewManagerInstance(pagingToolbar));

		// Runs last, so the loader finds both the row builder and the toolbar manager already in
		// place.
		bindLoader();
	}

	public PagingListViewManager<MobileF0FormRespDTO> getViewManager() {
		return viewManager;
	}

	protected abstract BasePagingToolBarViewManager newBasePagingToolBarViewManagerInstance(LinearLayout pagingToolbar);

	public abstract void bindLoader();

}
