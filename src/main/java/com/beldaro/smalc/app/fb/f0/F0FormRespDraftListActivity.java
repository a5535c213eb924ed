/*
 * Builds one tappable row per saved draft of the no-account group in a plain vertical layout
 * rather than an adapter-backed list. Rows are rebuilt from the cache in onResume, which also runs
 * after onCreate, so the list is current on first show and after coming back from the form. A tap
 * hands the draft's form id and draft id to ViewFormActivity, which fills the form in from that
 * draft.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists the saved form drafts, each with its form name and the time it was saved; a tap opens it.
 * The list is read again each time the screen comes back, since an opened draft may have been
 * saved or submitted.
 */
public class F0FormRespDraftListActivity extends AppSessionActivity {

	/**
	 * Holds the rows; emptied and refilled on each resume.
	 */
	protected LinearLayout listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CustomBackgroundHelper.inflate(this, R.layout.smalc_f0_view_form_resp_drafts));
		((TextView) findViewById(R.id.txt_title)).setText("Saved Forms");
		listView = (LinearLayout) findViewById(R.id.view_list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without clearing first, every return to this screen would append a second copy of each
		// row.
		listView.removeAllViews();
		for (final F0FormRespDraft draft : getDrafts()) {
			View v = LayoutInflater.from(this).inflate(R.layout.smalc_f0_form_resp_draft_item, null);
			((TextView) v.findViewById(R.id.txt0)).setText(draft.getName());
			((TextView) v.findViewById(R.id.txt1)).setText(
					SimpleDateFormat.getDateTimeInstance().format(new Date(draft.getDateModified())));
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					F0FormRespDraftListActivity.this.onClick(draft);
				}
			});
			listView.addView(v);
		}
	}

	/**
	 * The drafts saved without an account.
	 */
	protected List<F0FormRespDraft> getDrafts() {
		return new Cache0Helper(this).getF0FormRespDraftsByGroupId(Cache0F0Form.GRP_ID_NONE);
	}

	public void onClick(F0FormRespDraft draft) {
		Intent i = new Intent(this, ViewFormActivity.class);
		// These extra names are the ones ViewFormActivity reads; draftId makes it load this draft
		// and later update or delete it.
		i.putExtra("formId", draft.getFormId());
		i.putExtra("draftId", draft.getId());
		startActivity(i);
	}

}
