/*
 * Fills four title-and-content rows of one layout from the current profile; each row view holds
 * its own txt_title and txt_content.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.cda.android.R;

/**
 * Shows the additional information of the profile held in CdaAppData: the contact's title, the
 * relationship type, the contact's responsibility and the description.
 */
public class ProfileDetailAddlInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cda_profile_detail_addl_info);

		// A selected profile with a contact is required; without one, onCreate throws
		// NullPointerException.
		ProfileDTO profile = CdaAppData.instance.getProfile();
		initView(R.id.view_title, "Title", profile.getContact().getTitle());
		initView(R.id.view_rltn_type, "Relationship Type", profile.getRltnshpType());
		initView(R.id.view_responsibility, "Responsibility", profile.getContact().getResponsibility());
		initView(R.id.view_descr, "Description", profile.getDescrStr());
	}

	private void initView(int viewId, String title, String content) {
		// The children are looked up inside the row view, because every row uses the same child
		// ids.
		View v = findViewById(viewId);
		((TextView) v.findViewById(R.id.txt_title)).setText(title);
		((TextView) v.findViewById(R.id.txt_content)).setText(content);
	}

}
