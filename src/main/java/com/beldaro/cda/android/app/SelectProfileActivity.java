/*
 * Shows the account's client profiles as a paged list and lets the user sort it, filter it by
 * first letter, open an advanced search, or open one profile's details. The list adapter, the
 * paging loader and the click listener are built by the factory methods that the base activity
 * calls. Every sort, filter or search change edits the shared profile criteria in CdaAppData and
 * then asks the paging toolbar for the first page, so that the loader fetches again with the new
 * criteria. Login, activation and lock failures during a load send the user to LoginActivity under
 * request code 1. A good login then restarts this screen.
 */
package com.beldaro.cda.android.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileSortModel;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.widget.CdaWidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class SelectProfileActivity extends AbsSelectProfileActivity {

	/**
	 * Request code 1 is what onActivityResult matches to restart this screen after a login that
	 * returns RESULT_OK.
	 */
	@Override
	protected void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 1 comes from LoginActivity and code 2 from AdvSearchProfileActivity. A
		// result other than RESULT_OK does nothing for either code, so a cancelled login leaves
		// the current, unloaded list as it is.
		switch (requestCode) {
		case 1: {
			if (resultCode == RESULT_OK) {
				// Starting the activity's own launching intent and then finishing gives a fresh
				// instance that loads with the new login state in CdaAppData.
				Intent intent = getIntent();
				startActivity(intent);
				finish();
			}
			break;
		}
		case 2: {
			if (resultCode == RESULT_OK) {
				// The advanced search has changed the shared criteria, so the list reloads from
				// the first page.
				pagingListView.getPagingToolBar().firstPage();
			}
			break;
		}
		default: {
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.cda_select_profile_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		// The search result comes back under request code 2, which reloads the list from page one.
		case R.id.item1: {
			Intent intent = new Intent();
			intent.setClass(this, AdvSearchProfileActivity.class);
			startActivityForResult(intent, 2);
			handled = true;
			break;
		}
		case R.id.item2: {
			handled = true;
			break;
		}
		case R.id.item3: {
			handled = true;
			break;
		}
		default: {
			handled = super.onMenuItemSelected(featureId, item);
			break;
		}
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.item_sort_by_name: {
			// The criteria are changed in place on the shared CdaAppData instance, and the next
			// load reads them from there. Going back to the first page keeps the offset from
			// pointing past the end of the newly ordered results.
			CdaAppData.instance
					.getProfileCriteria()
					.addSortModel(
							new ProfileSortModel(
									CDAConstants.ProfileEntityProperty.NAME,
									CDAConstants.SortOrder.ASCENDING), false);
			pagingListView.getPagingToolBar().firstPage();
			handled = true;
			break;
		}
		case R.id.item_sort_by_comany: {
			CdaAppData.instance
					.getProfileCriteria()
					.addSortModel(
							new ProfileSortModel(
									CDAConstants.ProfileEntityProperty.COMPANY,
									CDAConstants.SortOrder.ASCENDING), false);
			pagingListView.getPagingToolBar().firstPage();
			handled = true;
			break;
		}
		case R.id.item_go_to_a:
		case R.id.item_go_to_b:
		case R.id.item_go_to_c:
		case R.id.item_go_to_d:
		case R.id.item_go_to_e:
		case R.id.item_go_to_f:
		case R.id.item_go_to_g:
		case R.id.item_go_to_h:
		case R.id.item_go_to_i:
		case R.id.item_go_to_j:
		case R.id.item_go_to_k:
		case R.id.item_go_to_l:
		case R.id.item_go_to_m:
		case R.id.item_go_to_n:
		case R.id.item_go_to_o:
		case R.id.item_go_to_p:
		case R.id.item_go_to_q:
		case R.id.item_go_to_r:
		case R.id.item_go_to_s:
		case R.id.item_go_to_t:
		case R.id.item_go_to_u:
		case R.id.item_go_to_v:
		case R.id.item_go_to_w:
		case R.id.item_go_to_x:
		case R.id.item_go_to_y:
		case R.id.item_go_to_z: {
			// The menu item's title is used as the filter letter, so the titles in the menu
			// resource must be the single letters to match.
			setProfileCriteriaFilterByFirstLetter(item.getTitle().toString());
			pagingListView.getPagingToolBar().firstPage();
			handled = true;
			break;
		}
		default: {
			handled = super.onOptionsItemSelected(item);
			break;
		}
		}
		return handled;
	}

	/**
	 * Applies the first letter to whichever property the list is sorted by first, and falls back
	 * to NAME when no sort is set. For example, with COMPANY sorted first, picking "B" sets the
	 * filter property to COMPANY and the company name to "B". With an empty sort list it sets NAME
	 * and the name to "B". Any property other than NAME or COMPANY sets only the filter property.
	 */
	private void setProfileCriteriaFilterByFirstLetter(String letter) {
		ProfileCriteriaDTO criteria = CdaAppData.instance.getProfileCriteria();
		CDAConstants.ProfileEntityProperty filterByProperty = CDAConstants.ProfileEntityProperty.NAME;
		if (criteria.getSortList() != null && criteria.getSortList().size() > 0) {
			filterByProperty = criteria.getSortList().get(0).getProperty();
		}
		criteria.setFilterByFirstLetterProperty(filterByProperty);
		if (filterByProperty.equals(CDAConstants.ProfileEntityProperty.NAME)) {
			criteria.setName(letter);
		} else if (filterByProperty.equals(CDAConstants.ProfileEntityProperty.COMPANY)) {
			criteria.setCompanyName(letter);
		}
	}

	@Override
	protected ListAdapter newListAdapter() {
		// The adapter starts empty and the loader fills it. Its drawable cache is also refilled by
		// the loader on each page.
		return new ProfileListAdapter(this, new ArrayList<ProfileDTO>());
	}

	@Override
	protected AbsArrayPagingListLoader<ProfileDTO> newLoader() {
		// executeLoad fetches one page of profiles through AccountRS, using the stored
		// credentials, the logged-in account id and the shared criteria. Every failure is rethrown
		// as IncompleteLoadException so that the base loader can tell the load did not finish.
		return new AbsArrayPagingListLoader<ProfileDTO>(this, pagingListView) {

			@Override
			public PagingLoadResult<ProfileDTO> executeLoad(
					PagingLoadConfig loadConfig)
					throws AbsPagingListLoader.IncompleteLoadException {
				try {
					PagingLoadResult<ProfileDTO> result = new AccountRS(
							SelectProfileActivity.this,
							CdaAppData.instance.getCredentials(SelectProfileActivity.this),
							CdaRsActivationProxy.class).getClientProfiles(
							CdaAppData.instance.getLoginResult().getAccountId(),
							CdaAppData.instance.getProfileCriteria(),
							loadConfig.getOffset(), loadConfig.getLimit());
					// The cache is cleared and refilled in the same order as result.getData(), so
					// drawable i belongs to profile i of the current page. Each photo is fetched
					// here, inside the load, one after another.
					List<Drawable> cache = ((ProfileListAdapter)WidgetUtils.getCoreAdapter(pagingListView)).getProfileDrawables();
					cache.clear();
					for (ProfileDTO p : result.getData()) {
						Drawable d = CdaWidgetUtils.getSecureDrawable(context, p.getPhoto().getUriString());
						cache.add(d);
					}
					return result;
				} catch (FailedLoginException e) {
					// Login, activation and account-lock failures all send the user to
					// LoginActivity. A good login restarts this screen with code 1.
					startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (HttpResponseException e) {
					// An HTTP error status from the server shows the generic server-error dialog
					// instead of sending the user to login.
					SelectProfileActivity.this.showDialog(BasicDialogHandler.DLG_SRV_ERR);
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				}
			}

		};
	}

	@Override
	protected AdapterView.OnItemClickListener newOnItemClickListener() {
		return new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The chosen profile is handed over through CdaAppData rather than through intent
				// extras. ProfileDetailActivity is therefore expected to read it from there.
				ProfileDTO profile = (ProfileDTO) parent
						.getItemAtPosition(position);
				CdaAppData.instance.setProfile(profile);
				Intent intent = new Intent();
				intent.setClass(SelectProfileActivity.this,
						ProfileDetailActivity.class);
				startActivity(intent);
			}

		};
	}

}
