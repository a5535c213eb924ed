/*
 * Keeps the SbViewListActivity list, but item clicks are handled by an OnClickSbViewLstnr built
 * with this activity.
 */
package com.beldaro.smob.android.tmpl60.app;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smob.android.tmpl60.widget.OnClickSbViewLstnr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class Tmpl60SbViewListActivity extends SbViewListActivity {

	@Override
	protected LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> newOnClkLstnr() {
		return new OnClickSbViewLstnr(this);
	}

}
