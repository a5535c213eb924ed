/*
 * Turns a form description into a stack of views and back into values. loadForm fetches the form
 * on a background task, and showForm lays out titles, labels and one input view per component,
 * recording each in inputs, then applies the opened draft. getValues and setValues translate
 * between those views and component value objects by reading the component attached to each view.
 * Save stores the values in the local cache; submit checks required fields, account access and the
 * network before sending them. Sketch and signature components keep a drawing's file name on their
 * Draw button, set when SktchActivity returns.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDtoConstants;
import com.beldaro.smalc.app.ErrorRenderActivity;
import com.beldaro.smalc.app.ImgVwrActivity;
import com.beldaro.smalc.app.SktchActivity;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a form (extra "formId") with all its pages, sections and components, one input view per
 * component. Save keeps the values as a draft in the local cache; Submit sends them to the server
 * once every required component has a value. With extra "draftId" the draft's values are filled
 * in; with SHOW_SAVED_FORMS_BTN true a button opens the saved drafts. The form comes from the
 * server and is cached for the group; without the server the cached copy is shown.
 */
public class ViewFormActivity extends AppSessionActivity {

	private static final String LOG_TAG = ViewFormActivity.class.getSimpleName();

	/**
	 * Request code that marks results coming back from SktchActivity in onActivityResult.
	 */
	protected static final int REQCDE_SKTCH = 20;

	/**
	 * Sketch files are named after this prefix plus the component id.
	 */
	protected static final String SKTCH_FILE_PREFIX = "f0_cmpnnt_";

	/**
	 * Read from the intent; -1 when the extra is absent, and passed as is to the server and the
	 * cache.
	 */
	protected Long formId;
	/**
	 * Null when no draft was asked for, which keeps showForm from looking one up.
	 */
	protected Long draftId;
	/**
	 * Null until the load completes; Save and Submit do nothing while it is null.
	 */
	protected F0FormDTO form;
	/**
	 * The opened or last saved draft: saveDraft reuses it and a successful submit deletes it. Null
	 * for a fresh form or when the draft id is not found.
	 */
	protected F0FormRespDraft draft;

	/**
	 * Container that showForm fills, in order, with titles, labels and input views.
	 */
	protected LinearLayout formCntnt;

	/**
	 * The input view of each component that takes a value, by component id, in form order.
	 */
	protected Map<Long, View> inputs = new LinkedHashMap<Long, View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CustomBackgroundHelper.inflate(this, R.layout.smalc_f0_view_form));

		formId = getIntent().getLongExtra("formId", -1L);
		// getLongExtra alone cannot tell a missing extra from one stored as -1, so hasExtra is
		// checked first and absence becomes null.
		draftId = getIntent().hasExtra("draftId") ? getIntent().getLongExtra("draftId", -1L) : null;
		formCntnt = (LinearLayout) findViewById(R.id.view_form_content);

		findViewById(R.id.btn0).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveDraft();
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
		// The saved-forms button stays hidden unless the caller asks for it.
		if (getIntent().getBooleanExtra("SHOW_SAVED_FORMS_BTN", false)) {
			Button savedBtn = (Button) findViewById(R.id.btn3);
			savedBtn.setVisibility(View.VISIBLE);
			savedBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(new Intent(ViewFormActivity.this, F0FormRespDraftListActivity.class));
				}
			});
		}

		// Started last, so the buttons are wired already; they return early until form is set.
		loadForm();
	}

	/**
	 * The group that the form and its drafts are cached for.
	 */
	protected String getGrpId() {
		return Cache0F0Form.GRP_ID_NONE;
	}

	protected F0FormDataRS newF0FormDataRS() {
		return new F0FormDataRS(this);
	}

	protected AccountRS newAccountRS() {
		return new AccountRS(this, CdaAppData.instance.getCredentials(this), CdaRsDefaultProxy.class);
	}

	/**
	 * Fetches the form off the UI thread, from the server when there is a connection (caching it),
	 * else or on failure from the cache. Without either the error screen opens instead.
	 */
	protected void loadForm() {
		// Removed again in the completion callback, whatever the outcome.
		showDialog(BasicDialogHandler.DLG_LOADING);
		new AbsAppAsyncTask<Void, Void, F0FormDTO>(this, new AsyncTaskCompleteListener<F0FormDTO>() {
			public void onTaskComplete(F0FormDTO result) {
				removeDialog(BasicDialogHandler.DLG_LOADING);
				// Null means neither the server nor the cache gave a form; the error screen opens
				// and this screen closes behind it.
				if (result == null) {
					Intent i = new Intent(ViewFormActivity.this, ErrorRenderActivity.class);
					i.putExtra(ErrorRenderActivity.ERROR_MESSAGE_KEY, "The form could not be loaded.");
					startActivity(i);
					finish();
				} else {
					showForm(result);
				}
			}
		}) {
			@Override
			protected F0FormDTO doInBackground(Void... params) {
				Cache0Helper cache = new Cache0Helper(context);
				// Any failure while fetching or caching is logged and falls through to the cache,
				// so an older copy is shown rather than nothing.
				if (NetworkUtil.isDataConnectionAvailable(context)) {
					try {
						F0FormDTO f = newF0FormDataRS().getForm(formId);
						cache.cacheF0Form(getGrpId(), f);
						return f;
					} catch (Exception e) {
						Log.w(LOG_TAG, e.getMessage(), e);
					}
				}
				// Also reached offline; the same group id keeps this lookup in step with
				// cacheF0Form above.
				return cache.getCachedF0Form(getGrpId(), formId);
			}
		}.execute();
	}

	/**
	 * Lays out every page and section in order and registers each component's input view under its
	 * id. Draft values are applied last because setValues looks the views up in inputs.
	 */
	protected void showForm(F0FormDTO form) {
		this.form = form;
		((TextView) findViewById(R.id.txt_title)).setText(form.getName());
		for (F0PageDTO page : form.getPages()) {
			addText(page.getTitle(), 20);
			addText(page.getDescription(), 14);
			for (F0SectionDTO section : page.getSections()) {
				addText(section.getTitle(), 18);
				addText(section.getDescription(), 14);
				for (F0ComponentDTO cmpnnt : section.getComponents()) {
					// A required component shows its label with a trailing asterisk, e.g. "Name
					// *"; the check itself is in getMissingRequired.
					addText(cmpnnt.isRequired() ? cmpnnt.getLabel() + " *" : cmpnnt.getLabel(), 16);
					View input = newInputView(cmpnnt);
					// A label-only component gets no input view, so it has no entry in inputs and
					// no value is ever built for it.
					if (input != null) {
						formCntnt.addView(input);
						inputs.put(cmpnnt.getId(), input);
					}
				}
			}
		}
		if (draftId != null) {
			draft = new Cache0Helper(this).getF0FormRespDraft(draftId);
			// A draft id with no stored draft leaves the form empty and draft null, so Save then
			// creates a new draft.
			if (draft != null) {
				setValues(draft.getValues());
			}
		}
	}

	private void addText(String text, int size) {
		// Skips null or empty text so that missing titles and descriptions add no blank rows.
		if (text != null && text.length() > 0) {
			TextView tv = new TextView(this);
			tv.setText(text);
			tv.setTextSize(size);
			formCntnt.addView(tv);
		}
	}

	/**
	 * The view that takes the component's value, tagged with the component; null for a component
	 * that shows only its label.
	 */
	protected View newInputView(F0ComponentDTO cmpnnt) {
		View view;
		switch (cmpnnt.getType()) {
		case TEXTFIELD:
		case TEXTAREA:
		case DATEPICKER:
		case EMAIL_TO:
			EditText edit = new EditText(this);
			// All four text-like types share a plain EditText; only a text area gets a minimum
			// height, the form's row count or 3 when none is given.
			if (cmpnnt.getType() == F0ComponentDtoConstants.Type.TEXTAREA) {
				edit.setMinLines(cmpnnt.getInputText() != null && cmpnnt.getInputText().getRows() != null
						? cmpnnt.getInputText().getRows() : 3);
			}
			view = edit;
			break;
		case CHECKBOX:
			LinearLayout boxes = new LinearLayout(this);
			boxes.setOrientation(LinearLayout.VERTICAL);
			for (F0ComponentOptionDTO optn : cmpnnt.getOptions()) {
				CheckBox box = new CheckBox(this);
				box.setText(optn.getLabel());
				// Each box carries its option id as its plain tag; getValues and setValues match
				// on that.
				box.setTag(optn.getId());
				boxes.addView(box);
			}
			view = boxes;
			break;
		case RADIO:
			RadioGroup group = new RadioGroup(this);
			for (F0ComponentOptionDTO optn : cmpnnt.getOptions()) {
				RadioButton btn = new RadioButton(this);
				// A fresh view id is needed because RadioGroup reports and sets the checked button
				// by view id, while the option id travels in the tag.
				btn.setId(View.generateViewId());
				btn.setText(optn.getLabel());
				btn.setTag(optn.getId());
				group.addView(btn);
			}
			view = group;
			break;
		case DROPDOWN_LIST:
			// The first, empty entry stands for no choice.
			List<String> labels = new ArrayList<String>();
			labels.add("");
			for (F0ComponentOptionDTO optn : cmpnnt.getOptions()) {
				labels.add(optn.getLabel());
			}
			Spinner spinner = new Spinner(this);
			// Spinner position i is option i - 1, e.g. position 2 is the second option; getValues
			// and setValues rely on this offset.
			spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels));
			view = spinner;
			break;
		case SKTCH:
		case SIG:
			view = newSktchView(cmpnnt);
			break;
		default:
			// Returns before tagging, so callers must expect null.
			return null;
		}
		// Stored under a key so the plain tag stays free; getValues, setValues and
		// getMissingRequired read the component back from here.
		view.setTag(R.id.view_form_content, cmpnnt);
		return view;
	}

	/**
	 * Draw opens the sketch screen (over the earlier drawing, if any); View shows the drawing. The
	 * drawing's file name is kept as the tag of the Draw button.
	 */
	private View newSktchView(final F0ComponentDTO cmpnnt) {
		LinearLayout row = new LinearLayout(this);
		final Button drawBtn = new Button(this);
		drawBtn.setText("Draw");
		drawBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Null until a drawing is made or restored, and then the sketch screen starts
				// blank.
				String fileName = (String) drawBtn.getTag();
				SktchActivity.setDefImgFile(fileName == null ? null : getFileStreamPath(fileName));
				Intent i = new Intent(ViewFormActivity.this, SktchActivity.class);
				// The component id travels in this name and comes back in the result, which is how
				// onActivityResult finds the row, e.g. component 42 gives "f0_cmpnnt_42".
				i.putExtra("arg0", SKTCH_FILE_PREFIX + cmpnnt.getId());
				startActivityForResult(i, REQCDE_SKTCH);
			}
		});
		Button viewBtn = new Button(this);
		viewBtn.setText("View");
		viewBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String fileName = (String) drawBtn.getTag();
				// With no drawing yet, View does nothing.
				if (fileName != null) {
					ImgVwrActivity.setImgFile(getFileStreamPath(fileName));
					startActivity(new Intent(ViewFormActivity.this, ImgVwrActivity.class));
				}
			}
		});
		row.addView(drawBtn);
		row.addView(viewBtn);
		return row;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQCDE_SKTCH) {
			// A cancelled sketch changes nothing, so an earlier drawing stays attached.
			if (resultCode == Activity.RESULT_OK) {
				// Strips the prefix to recover the component id, e.g. "f0_cmpnnt_42" gives 42,
				// then stores the returned file name (arg1) on that row's first child, the Draw
				// button.
				Long cmpnntId = Long.valueOf(data.getStringExtra("arg0").substring(SKTCH_FILE_PREFIX.length()));
				((LinearLayout) inputs.get(cmpnntId)).getChildAt(0).setTag(data.getStringExtra("arg1"));
			}
		} else {
			// Other request codes go to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * One value per input view: its text, its chosen option ids, or its drawing's file name.
	 */
	protected List<F0ComponentValueMapDTO> getValues() {
		List<F0ComponentValueMapDTO> values = new ArrayList<F0ComponentValueMapDTO>();
		// Iterates inputs, so values come out in form order, one per input view.
		for (Map.Entry<Long, View> e : inputs.entrySet()) {
			F0ComponentDTO cmpnnt = (F0ComponentDTO) e.getValue().getTag(R.id.view_form_content);
			F0ComponentValueMapDTO value = new F0ComponentValueMapDTO();
			value.setComponentId(e.getKey());
			// Every value gets a list, left empty for text and drawings, so callers can call
			// isEmpty on it without a null check.
			List<Long> optnIds = new ArrayList<Long>();
			View view = e.getValue();
			if (view instanceof EditText) {
				value.setValue(((EditText) view).getText().toString());
			} else if (view instanceof RadioGroup) {
				// With nothing checked no view is found and no option is recorded.
				View checked = view.findViewById(((RadioGroup) view).getCheckedRadioButtonId());
				if (checked != null) {
					optnIds.add((Long) checked.getTag());
				}
			} else if (view instanceof Spinner) {
				int pos = ((Spinner) view).getSelectedItemPosition();
				// Position 0 is the empty entry, meaning no choice; position 2 maps to option
				// index 1.
				if (pos > 0) {
					optnIds.add(cmpnnt.getOptions().get(pos - 1).getId());
				}
			} else if (cmpnnt.getType() == F0ComponentDtoConstants.Type.CHECKBOX) {
				LinearLayout boxes = (LinearLayout) view;
				for (int i = 0; i < boxes.getChildCount(); i++) {
					CheckBox box = (CheckBox) boxes.getChildAt(i);
					if (box.isChecked()) {
						optnIds.add((Long) box.getTag());
					}
				}
			} else {
				String fileName = (String) ((LinearLayout) view).getChildAt(0).getTag();
				value.setValue(fileName);
				value.setHasBinaryValue(fileName != null);
			}
			value.setSelectedOptionIds(optnIds);
			values.add(value);
		}
		return values;
	}

	/**
	 * Fills the input views from the values, the reverse of getValues.
	 */
	protected void setValues(List<F0ComponentValueMapDTO> values) {
		for (F0ComponentValueMapDTO value : values) {
			// Values for components without an input view on this form are skipped.
			View view = inputs.get(value.getComponentId());
			if (view == null) {
				continue;
			}
			F0ComponentDTO cmpnnt = (F0ComponentDTO) view.getTag(R.id.view_form_content);
			List<Long> optnIds = value.getSelectedOptionIds();
			if (view instanceof EditText) {
				((EditText) view).setText(value.getValue());
			} else if (view instanceof RadioGroup) {
				// Only the first option id is used, since a radio group holds one choice.
				View btn = optnIds.isEmpty() ? null : view.findViewWithTag(optnIds.get(0));
				if (btn != null) {
					((RadioGroup) view).check(btn.getId());
				}
			} else if (view instanceof Spinner) {
				// Option index i is spinner position i + 1; if several ids match, the last one
				// wins.
				for (int i = 0; i < cmpnnt.getOptions().size(); i++) {
					if (optnIds.contains(cmpnnt.getOptions().get(i).getId())) {
						((Spinner) view).setSelection(i + 1);
					}
				}
			} else if (cmpnnt.getType() == F0ComponentDtoConstants.Type.CHECKBOX) {
				LinearLayout boxes = (LinearLayout) view;
				for (int i = 0; i < boxes.getChildCount(); i++) {
					CheckBox box = (CheckBox) boxes.getChildAt(i);
					// Every box is set, so boxes whose ids are not in the list are cleared.
					box.setChecked(optnIds.contains(box.getTag()));
				}
			} else {
				((LinearLayout) view).getChildAt(0).setTag(value.getValue());
			}
		}
	}

	/**
	 * Keeps the values as the draft of this form, a new one unless a draft was opened or saved.
	 */
	protected void saveDraft() {
		// Nothing to save before the form has loaded.
		if (form == null) {
			return;
		}
		// Only a new draft gets its group, form id and name; the name is what the draft list
		// shows.
		if (draft == null) {
			draft = new F0FormRespDraft();
			draft.setGrpId(getGrpId());
			draft.setFormId(form.getId());
			draft.setName(form.getName());
		}
		// The whole value list is replaced on each save.
		draft.setValues(getValues());
		new Cache0Helper(this).saveF0FormRespDraft(draft);
		DialogUtils.newMessageAlertDialog(this, "The form has been saved.", true).show();
	}

	/**
	 * The label of the first required component without a value, or null when all have one.
	 */
	protected String getMissingRequired(List<F0ComponentValueMapDTO> values) {
		for (F0ComponentValueMapDTO value : values) {
			// Each value comes from getValues, so its component always has an input view here.
			F0ComponentDTO cmpnnt = (F0ComponentDTO) inputs.get(value.getComponentId()).getTag(R.id.view_form_content);
			// A value counts as empty when its text is null or blank and no option is chosen; e.g.
			// a required drawing with no file name is empty.
			boolean empty = (value.getValue() == null || value.getValue().trim().length() == 0)
					&& value.getSelectedOptionIds().isEmpty();
			if (cmpnnt.isRequired() && empty) {
				return cmpnnt.getLabel();
			}
		}
		return null;
	}

	/**
	 * Refuses a form with a required component left empty; otherwise sends the values off the UI
	 * thread. A submitted draft is removed, and the screen closes once the message is read.
	 * The cached mobile-form access applies: N (also when none is cached) sends nothing; PPU first
	 * uses a ticket and sends nothing when it is refused.
	 */
	protected void submit() {
		// Checks run in order (loaded form, required fields, account access, network); each
		// failure shows a message and sends nothing.
		if (form == null) {
			return;
		}
		final List<F0ComponentValueMapDTO> values = getValues();
		String missing = getMissingRequired(values);
		if (missing != null) {
			DialogUtils.newMessageAlertDialog(this, "Please fill in the required field: " + missing, true).show();
			return;
		}
		AdmnAcctMobileFormAccessDTO access = CdaAppData.instance.getMobileFormAccess();
		// No cached access is treated as N.
		final AdmnAcctMobileFormAccessDTO.Access allow = access == null ? AdmnAcctMobileFormAccessDTO.Access.N
				: access.getAllowSubmit();
		if (allow == AdmnAcctMobileFormAccessDTO.Access.N) {
			DialogUtils.newMessageAlertDialog(this, "This account cannot submit forms.", true).show();
			return;
		}
		if (!NetworkUtil.isDataConnectionAvailable(this)) {
			DialogUtils.newMessageAlertDialog(this, DialogUtils.MSG_NO_NETWORK, true).show();
			return;
		}
		// Dialog 10 is removed first thing in the completion callback.
		showDialog(10);
		new AbsAppAsyncTask<Void, Void, AsyncTaskResult<RDMRSaveRqstDTO>>(this,
				new AsyncTaskCompleteListener<AsyncTaskResult<RDMRSaveRqstDTO>>() {
			public void onTaskComplete(AsyncTaskResult<RDMRSaveRqstDTO> result) {
				removeDialog(10);
				// When no result object came back, the failure message carries no server error.
				RDMRSaveRqstDTO saved = result.getResult();
				if (saved != null && saved.getResult() == RDMRGenReqDTO.Result.SUCCESS) {
					// Only a draft that was opened or saved here is deleted; a fresh submission
					// leaves the cache alone.
					if (draft != null) {
						new Cache0Helper(ViewFormActivity.this).deleteF0FormRespDraft(draft.getId());
					}
					DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "The form has been submitted.", true,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The screen closes only after the message is dismissed.
							finish();
						}
					}).show();
				} else {
					String err = saved != null ? saved.getErr() : null;
					DialogUtils.newMessageAlertDialog(ViewFormActivity.this,
							"The form could not be submitted. " + (err != null ? err : ""), true).show();
				}
			}
		}) {
			@Override
			protected AsyncTaskResult<RDMRSaveRqstDTO> doInBackground(Void... params) {
				try {
					// A PPU account must first use a ticket; a refusal becomes a FAIL result
					// carrying the ticket's error, so the usual failure dialog shows it.
					if (allow == AdmnAcctMobileFormAccessDTO.Access.PPU) {
						// This result type is the one from the sh.da package, compared against its
						// own constants, not the RDMRGenReqDTO used for the save result.
						com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDTO tckt = newAccountRS().useMobileFormTckt();
						if (tckt.getResult() != RDMRGenReqDtoConstants.Result.SUCCESS) {
							RDMRSaveRqstDTO refused = new RDMRSaveRqstDTO();
							refused.setResult(RDMRGenReqDTO.Result.FAIL);
							refused.setErr(tckt.getErr());
							return new AsyncTaskResult<RDMRSaveRqstDTO>(refused);
						}
					}
					return new AsyncTaskResult<RDMRSaveRqstDTO>(newF0FormDataRS().saveFormResp(form.getId(), values));
				} catch (Exception e) {
					Log.w(LOG_TAG, e.getMessage(), e);
					return new AsyncTaskResult<RDMRSaveRqstDTO>(e);
				}
			}
		}.execute();
	}

}
