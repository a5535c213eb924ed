/*
 * Copies the advanced profile search form into the shared ProfileCriteriaDTO held by CdaAppData
 * when Find is pressed, then closes with RESULT_OK. The criteria are handed over through that
 * shared object, not through the result intent, so the activity that started this page must read
 * CdaAppData after it returns.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;

/**
 * Advanced profile search page. The entered criteria are shared via our AppData structure.
 * 
 */
public class AdvSearchProfileActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first; otherwise the findViewById lookup below finds no btn_find
		// and the listener cannot be attached.
		setContentView(R.layout.cda_adv_search_profile);

		Button btnFind = (Button) findViewById(R.id.btn_find);
		btnFind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hide keyboard.
				ViewUtils.hideSoftInputFromWindow(v);

				// The shared criteria object is changed in place; a restored page that finds none
				// sets a new one.
				ProfileCriteriaDTO profileCriteria = CdaAppData.instance.getProfileCriteria();
				if (profileCriteria == null) {
					profileCriteria = new ProfileCriteriaDTO();
					CdaAppData.instance.setProfileCriteria(profileCriteria);
				}
				// The object is reused across searches, so any field not set here keeps its old
				// value; clearing the first-letter filter stops a letter chosen in an earlier
				// search from narrowing this advanced one.
				profileCriteria.setSearchType(CDAConstants.SearchType.ADVANCED);
				profileCriteria.setFilterByFirstLetterProperty(null);
				// Every form field is written on every click, so a field left empty now replaces
				// whatever an earlier search stored there.
				profileCriteria.setName(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_name));
				profileCriteria.setCompanyName(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_company_name));
				profileCriteria.setTag(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_tag));
				profileCriteria.setExactTag(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_exact_tag));
				profileCriteria.setGroup(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_group));
				profileCriteria.setNote(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_note));
				profileCriteria.setDescription(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_descr));
				profileCriteria.setPhoneNumber(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_phone));
				profileCriteria.setFaxNumber(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_fax));
				profileCriteria.setEmail(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_email));
				profileCriteria.setWebsite(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_website));
				profileCriteria.setAddress(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this, R.id.fld_addr));
				profileCriteria.setAddressCity(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_city));
				profileCriteria.setAddressState(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_state));
				profileCriteria.setAddressZipCode(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_zip));
				profileCriteria.setRelationshipType(WidgetUtils.getEditTextValue(AdvSearchProfileActivity.this,
						R.id.fld_rltn_type));

				// The result is set before finish so that RESULT_OK, and not the default cancel
				// result, reaches the calling activity.
				setResult(RESULT_OK);
				finish();
			}
		});

	}

}
