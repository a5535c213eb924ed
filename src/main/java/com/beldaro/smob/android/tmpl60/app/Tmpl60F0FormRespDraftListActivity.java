/*
 * Lists form-response drafts for the logged-in account and opens the chosen one in
 * Tmpl60ViewFormActivity. Drafts are read through Cache0Helper, with the login result's account id
 * used as the group id. A click passes the formId and draftId extras, and a failed launch shows an
 * alert instead of propagating.
 */
package com.beldaro.smob.android.tmpl60.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.fb.f0.F0FormRespDraftListActivity;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;

import java.util.List;

public class Tmpl60F0FormRespDraftListActivity extends F0FormRespDraftListActivity {
	@Override
	protected List<F0FormRespDraft> getDrafts() {
		// Needs a completed login; only drafts stored under this account id are returned.
		String groupId = CdaAppData.instance.getLoginResult().getAccountId();

		return new Cache0Helper(Tmpl60F0FormRespDraftListActivity.this).getF0FormRespDraftsByGroupId(groupId);
	}
	
	@Override
	public void onClick(F0FormRespDraft draft) {
		try {
			Intent i = new Intent();
			i.setClass(Tmpl60F0FormRespDraftListActivity.this, Tmpl60ViewFormActivity.class);
			i.putExtra("formId", draft.getFormId());
			i.putExtra("draftId", draft.getId());

			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Log.w(getClass().getCanonicalName(), e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(
					Tmpl60F0FormRespDraftListActivity.this,
					"The action is not supported on the device.", true)
					.show();
		} catch (Exception e) {
			Log.e(getClass().getCanonicalName(), e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(
					Tmpl60F0FormRespDraftListActivity.this,
					"Error: could not complete the action.", true).show();
		}
	}
}
