/*
 * Base screen for choosing a client profile: subclasses supply the adapter, the click handling and
 * the loader. onCreate wires them into the PagingListView and loads the first page.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.widget.PagingListView;

/**
 * A paged list of the account's client profiles. Each opening starts a new search; the search
 * criteria are shared through CdaAppData, where the menu and the advanced search change them.
 */
public abstract class AbsSelectProfileActivity extends Activity {

	protected PagingListView pagingListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cda_select_profile);

		// Resets the shared criteria before the first load, so every new search starts from a
		// fresh criteria object rather than the earlier ones.
		CdaAppData.instance.setProfileCriteria(new ProfileCriteriaDTO());

		pagingListView = (PagingListView) findViewById(R.id.list_view);
		pagingListView.setAdapter(newListAdapter());
		pagingListView.setOnItemClickListener(newOnItemClickListener());
		// bind must come before firstPage, which loads through the bound loader; the adapter is
		// set first so that the loader finds it.
		pagingListView.getPagingToolBar().bind(newLoader());
		pagingListView.getPagingToolBar().firstPage();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs requested through showDialog are built from their id by the shared
		// BasicDialogHandler.
		return new BasicDialogHandler().createDialog(id, this);
	}

	protected abstract void startLoginActivityForResult();

	protected abstract ListAdapter newListAdapter();

	protected abstract AbsArrayPagingListLoader<ProfileDTO> newLoader();

	protected abstract AdapterView.OnItemClickListener newOnItemClickListener();

}
