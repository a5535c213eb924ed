/*
 * Extends AbsLclDataNavActy by revealing three item buttons and wiring each to an abstract
 * starter. It also rewrites the sync text whenever the base shows or updates it. Subclasses supply
 * the sync steps and the list screens.
 */
package com.beldaro.smalc.cda.app.lcl;

import android.view.View;

import com.beldaro.alc.R;
import com.beldaro.smalc.app.lcl.AbsLclDataNavActy;

/**
 * Offline access to the client-data server's data: Sync, with the time of the last sync below it,
 * and the local lists of client files, mobile form responses and blank forms. A sync runs
 * syncCdaCfs first; an implementation goes on with syncCdaMblF0FormResps when it is done, and the
 * last step calls endSync.
 */
public abstract class AbsCdaLclDataNavActy extends AbsLclDataNavActy {

	@Override
	protected void onCreateMainCntnt() {
		super.onCreateMainCntnt();
		// The three calls are independent of one another, and each touches only its own button.
		onCreateItmCfs();
		onCreateItmMblF0FormResps();
		onCreateItmBfs();
	}

	@Override
	protected void onCreateSyncTxt() {
		super.onCreateSyncTxt();
		// setText in showLastSyncTime replaces whatever text the base put into syncTxt.
		showLastSyncTime();
	}

	@Override
	protected void updLastSyncTime() {
		super.updLastSyncTime();
		// Runs after the base records the new time, so the label shows that new time at once.
		showLastSyncTime();
	}

	protected void showLastSyncTime() {
		// The text from the base's getLastSyncTimeStr is shown as given, after the fixed prefix.
		syncTxt.setText("Last sync: " + getLastSyncTimeStr());
	}

	@Override
	protected void onClickSync() {
		// startSync comes first so the base marks the sync as begun before the first step starts.
		startSync();
		syncCdaCfs();
	}

	protected void onCreateItmCfs() {
		showItm(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLclCfListActy();
			}
		});
	}

	protected void onCreateItmMblF0FormResps() {
		showItm(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLclMblF0FormRespListActy();
			}
		});
	}

	protected void onCreateItmBfs() {
		showItm(R.id.btn3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLclBfListActy();
			}
		});
	}

	/**
	 * Makes the item visible and returns it so the caller can attach a listener. findViewById
	 * returns null for an id that is not in the content view, and setVisibility would then throw.
	 */
	private View showItm(int id) {
		View itm = findViewById(id);
		itm.setVisibility(View.VISIBLE);
		return itm;
	}

	protected abstract void syncCdaCfs();

	protected abstract void syncCdaMblF0FormResps();

	protected abstract void startLclCfListActy();

	protected abstract void startLclMblF0FormRespListActy();

	protected abstract void startLclBfListActy();

}
