/*
 * Extends the profile picker by swapping in its own loader and item listener. The loader reuses
 * the parent's load. After the first completed load it checks the total count once; a total of
 * exactly one selects that profile, opens the target screen and closes this one. Manual picks and
 * the automatic pick both go through workWith, which stores the profile in CdaAppData before
 * starting the screen.
 */
package com.beldaro.smalc.app.cda;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.SelectProfileActivity;

/**
 * Picks the client profile to work with and opens the screen whose class name comes in "arg0" for
 * it. An account with a single profile gets it without asking; otherwise the profiles are listed
 * as in SelectProfileActivity and the user picks one.
 */
public class AutoSelectProfileToWorkWithActivity extends SelectProfileActivity {

	/**
	 * Set on the first completed load, so later pages or searches never select automatically, even
	 * when they return a single result.
	 */
	private boolean autoSelectChecked = false;

	/**
	 * Loads as SelectProfileActivity does; the first page, loaded with the new search's criteria,
	 * tells how many profiles the account has.
	 */
	@Override
	protected AbsArrayPagingListLoader<ProfileDTO> newLoader() {
		// Only the executeLoad of the parent's loader is reused; the wrapper returned below is the
		// one bound to the list, so it is the one that receives onAfterLoad.
		final AbsArrayPagingListLoader<ProfileDTO> loader = super.newLoader();
		return new AbsArrayPagingListLoader<ProfileDTO>(this, pagingListView) {

			@Override
			public PagingLoadResult<ProfileDTO> executeLoad(PagingLoadConfig loadConfig)
					throws AbsPagingListLoader.IncompleteLoadException {
				return loader.executeLoad(loadConfig);
			}

			@Override
			protected void onAfterLoad(PagingLoadResult<ProfileDTO> loadResult) {
				super.onAfterLoad(loadResult);
				if (!autoSelectChecked) {
					autoSelectChecked = true;
					// Uses the total count, not the page size. A total of 1 means the only profile
					// is the first item on the page; with 0, or with 2 or more, the list stays up
					// for the user.
					if (loadResult.getTotalLength() == 1) {
						workWith(loadResult.getData().get(0));
						// Closing here keeps the back button from returning to a picker that had
						// nothing to pick.
						finish();
					}
				}
			}
		};
	}

	@Override
	protected AdapterView.OnItemClickListener newOnItemClickListener() {
		return new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A manual pick doesn't call finish, so back returns to this list.
				workWith((ProfileDTO) parent.getItemAtPosition(position));
			}
		};
	}

	private void workWith(ProfileDTO profile) {
		CdaAppData.instance.setProfile(profile);
		Intent intent = new Intent();
		// The target screen's class name is read from the launching intent's "arg0" extra.
		intent.setClassName(this, getIntent().getStringExtra("arg0"));
		startActivity(intent);
	}

}
