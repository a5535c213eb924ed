/*
 * Local-data navigation screen that narrows AbsCdaLclDataNavActy for this template. Both sync
 * hooks call endSync at once, and both item-creation hooks do nothing. Only the Bf list and the
 * draft list open screens, while the Cf and MblF0FormResp list starters throw
 * UnsupportedOperationException.
 */
package com.beldaro.smob.android.tmpl60.cda.app.lcl;

import android.content.Context;
import android.content.Intent;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.smalc.cda.app.lcl.AbsCdaLclDataNavActy;
import com.beldaro.smob.android.tmpl60.app.Tmpl60F0FormRespDraftListActivity;

public class LclDataNavActy extends AbsCdaLclDataNavActy {
	protected static final String LOG_TAG = LogUtil.makeLogTag(LclDataNavActy.class);
	
	public static void startActyFrom(Context cntxt) {
		Intent i = new Intent();
		i.setClass(cntxt, LclDataNavActy.class);
		cntxt.startActivity(i);
	}

	@Override
	protected void syncCdaCfs() {
		endSync();
	}
	
	@Override
	protected void onCreateItmCfs() {}

	@Override
	protected void onCreateItmMblF0FormResps() {}

	@Override
	protected void startLclCfListActy() {
		throw new UnsupportedOperationException();
	}

	@Override
	protected void syncCdaMblF0FormResps() {
		endSync();
	}


	@Override
	protected void startLclMblF0FormRespListActy() {
		throw new UnsupportedOperationException();
	}
    
	@Override
	protected void startLclBfListActy() {
		// The Bf list here is LclF0FormListActy.
		startActivity(new Intent(this, LclF0FormListActy.class));
	}
	
	protected void startF0FormRespDraftListActy() {
		startActivity(new Intent(this, Tmpl60F0FormRespDraftListActivity.class));
	}
}
