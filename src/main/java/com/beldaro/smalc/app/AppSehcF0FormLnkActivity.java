/*
 * Loads a survey form over the network, shows it for editing and submits the answers as one
 * canvass transaction. onCreate reads the form id from the intent and calls load. Load's
 * background task fetches the form and builds a fresh transaction with an empty response. On
 * success afterLoad wires the save button and applyModelForm builds the form view. Saving
 * validates, stamps the occurrence date, copies view input into the response model and posts it in
 * a second background task. The form, transaction and view manager fields are shared by these
 * steps, so the view manager stays null until loading succeeds.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.tellanor.sehcalc.net.CanvassDataRS;
import com.tellanor.sehcalc.net.F0FormRS;
import com.tellanor.sehcalc.net.SehcRsDefaultProxy;
import com.tellanor.sehcalc.widget.f0.F0CmpnntDatePickerViewManager;
import com.tellanor.sehcalc.widget.f0.F0FormViewManager;
import com.tellanor.sehcalc.widget.f0.IF0FormPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

/**
 * Also acts as the presenter the form widgets call back into, here for picking dates.
 */
public class AppSehcF0FormLnkActivity extends Activity implements IF0FormPresenter {
	public static final String LOG_TAG = LogUtil.makeLogTag(AppSehcF0FormLnkActivity.class);

	/**
	 * Transaction being filled in; set by load's background task and sent whole by save.
	 */
	private CanvassTransactionDTO cnvssTrnsctn;
	private F0FormDTO form;
	private F0FormViewManager formViewManager;
	private String formPubId;

	public static void startActivityFrom(Context context, Long formId) {
		context.startActivity(getIntent(context, formId));
	}

	/**
	 * Only arg0 is set here; onCreate also reads a title from arg1, which callers must add to the
	 * returned intent themselves.
	 */
	public static Intent getIntent(Context context, Long formId) {
		Intent intent = new Intent(context, AppSehcF0FormLnkActivity.class);
		intent.putExtra("arg0", formId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_view_sehc_f0_form_lnk);
		setContentView(contentView);

		// Whatever is stored under arg0 is turned into text, so a Long 42 becomes "42" and a
		// missing extra gives the text "null".
		formPubId = String.valueOf(getIntent().getExtras().get("arg0"));
		String viewTitle = getIntent().getExtras().getString("arg1");
		
		TextView txtTitle = (TextView) findViewById(R.id.smalc_tv_title_id);
		txtTitle.setText(viewTitle);

		load(formPubId);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new BasicDialogHandler().createDialog(id, this);
	}

	/**
	 * Runs only after a load with no error, so the save button has no listener until the form and
	 * transaction exist.
	 */
	private void afterLoad() {
		Button btnSaveDone = (Button) findViewById(R.id.btn_save_done);
		btnSaveDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickSaveDone();
			}
		});

		applyModelForm();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		
        // Back is always consumed here so unsaved edits can be confirmed before leaving; every
        // other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	onClickBackButton();
            handled = true;
        }
        else {
        	handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
	
	private void onClickBackButton() {
		// Both ways out report RESULT_CANCELED; the confirmation is only shown when the view
		// manager reports edits.
		if (hasChanged()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Do you want to go back?  Unsaved changes will be lost.");

			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}
		else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}

	private List<String> validate() {
		List<String> errs = new ArrayList<String>();

		// A true return from the view manager counts as failure and adds one generic message;
		// otherwise the list stays empty, which onClickSaveDone reads as valid.
		if (formViewManager.validateAndSetError()) {
			errs.add("Please make sure all fields are filled out correctly.");
		}

		return errs;
	}

	private boolean hasChanged() {
		// Nothing can have changed before the form has loaded.
		return formViewManager != null && formViewManager.hasChanged();
	}

	private void onClickSaveDone() {
		// With no edits the activity finishes with RESULT_OK straight away, without contacting the
		// server.
		if (hasChanged()) {
			List<String> errs = validate();

			if (errs.size() == 0) {
				// The occurrence date set during loading is replaced by the submit time, and the
				// millisecond field is kept equal to it.
				cnvssTrnsctn.setOccurrenceDate(new Date());
				cnvssTrnsctn.setOccurrenceDateCalTimeInMillis(cnvssTrnsctn.getOccurrenceDate().getTime());
				
				// Must run before save so the response model carries the view's current values.
				updateModelForm();
				
				save(AppSehcF0FormLnkActivity.this);
			}
			else {
				// Messages are separated by a blank line, so two errors show as two paragraphs.
				String msg = StringUtils.join(errs.iterator(), "\n\n");
				DialogUtils.newMessageAlertDialog(this, msg, true).show();
			}
		}
		else {
			afterSave();
		}
	}

	private void applyModelForm() {
		LinearLayout formView = (LinearLayout) findViewById(R.id.view_list);
		// Needs form and cnvssTrnsctn from load; the view manager reads from and later writes into
		// the transaction's form response.
		formViewManager = new F0FormViewManager(this, formView, form, cnvssTrnsctn.getFormResp());
		formViewManager.inflate();
	}
	
	private void updateModelForm() {
		if (formViewManager.hasChanged()) {
			formViewManager.updateRespModel();
		}
	}

	//
	//****************************************************************
	// IF0FormPresenter Interface methods
	//****************************************************************
	
	@Override
	public void onClickPickDate(F0CmpnntDatePickerViewManager viewMngr) {
		// The manager's getNotNull values seed the dialog, and the manager itself receives the
		// chosen date as the dialog's listener; Android's date dialog counts months from 0.
		int dayOfMonth = viewMngr.getNotNullDayOfMonth();
		int monthOfYear = viewMngr.getNotNullMonthOfYear();
		int year = viewMngr.getNotNullYear();

		DatePickerDialog dlg = new DatePickerDialog(this, viewMngr, year, monthOfYear, dayOfMonth);
		dlg.show();
	}

	/**
	 * Without a data connection only a message is shown and nothing loads. The callback runs
	 * afterLoad only for a null result and shows the server error dialog for an
	 * HttpResponseException, while login and user status failures are rethrown from the background
	 * thread.
	 */
	protected void load(String formPubId) {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			AsyncTaskCompleteListener<Object> callback = new AsyncTaskCompleteListener<Object>() {
				@Override
				public void onTaskComplete(Object rslt) {
					if (rslt == null) {
						afterLoad();
					} else if (rslt instanceof HttpResponseException) {
						showDialog(BasicDialogHandler.DLG_SRV_ERR);
					}
				}
			};

			AbsActivityAsyncTask<String, Void, Object> task = new AbsActivityAsyncTask<String, Void, Object>(this,
					BasicDialogHandler.DLG_LOADING, callback) {

				@Override
				protected Object doInBackground(String... params) {
					String formPubId = params[0];

					Object rslt = null;
					try {
						F0FormRS formRs = new F0FormRS(context, null, SehcRsDefaultProxy.class);
						
						// form and cnvssTrnsctn are assigned here off the UI thread and first read
						// by afterLoad when the callback fires.
						form = formRs.getForm(formPubId);
						cnvssTrnsctn = null;
						if (cnvssTrnsctn == null || !ModelHelper.isPersistentId(cnvssTrnsctn.getId())) {
							cnvssTrnsctn = new CanvassTransactionDTO();
							cnvssTrnsctn.setType(CanvassType.DSTB_VIA_APP);
							cnvssTrnsctn.setOccurrenceDate(new Date());
							cnvssTrnsctn.setOccurrenceDateCalTimeInMillis(cnvssTrnsctn.getOccurrenceDate().getTime());
						}
						// Target profile and user are cleared on the transaction before it is ever
						// sent.
						cnvssTrnsctn.setTargetProfile(null);
						cnvssTrnsctn.setUser(null);

						// A new transaction has no response yet, so one is created, its creation
						// date mirrored into the millisecond field, and linked to the fetched
						// form.
						F0FormRespDTO formResp = cnvssTrnsctn.getFormResp();
						if (formResp == null) {
							formResp = new F0FormRespDTO();
							formResp.setDateCreatedCalTimeInMillis(formResp.getDateCreated().getTime());
							cnvssTrnsctn.setFormResp(formResp);
						}
						formResp.setForm(form);
					} catch (HttpResponseException e) {
						rslt = e;
					} catch (FailedLoginException e) {
						throw new RuntimeException(e);
					} catch (UserStatusException e) {
						throw new RuntimeException(e);
					}

					return rslt;
				}
			}; // end AbsActivityAsyncTask

			task.setShowDialog(true);
			task.execute(formPubId);
		}
		else {
			DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true)
					.show();
		}
	}

	/**
	 * Submits cnvssTrnsctn as a one-element list; without a data connection only a message is
	 * shown.
	 */
	private void save(Context context) {
		if (NetworkUtil.isDataConnectionAvailable(this)) {

			// call back

			AsyncTaskCompleteListener<Object> callback = new AsyncTaskCompleteListener<Object>() {
				@Override
				public void onTaskComplete(Object rslt) {
					// A null result means every returned row succeeded; the user must dismiss the
					// success message, whose click calls afterSave to finish with RESULT_OK.
					if (rslt == null) {
						DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								afterSave();
							}
						};
						DialogUtils.newMessageAlertDialog(AppSehcF0FormLnkActivity.this,
								"Survey submitted successfully.", true, clickListener).show();
					} else {
						// A login failure is rethrown as a RuntimeException from the callback;
						// server and user status errors show the server error dialog; anything
						// else, including a failed row, shows an internal error message.
						if (rslt instanceof FailedLoginException) {
							Exception e = (Exception) rslt;
							throw new RuntimeException(e);
						} else if (rslt instanceof HttpResponseException) {
							HttpResponseException e = (HttpResponseException) rslt;
							Log.e(LOG_TAG, e.getMessage(), e);

							showDialog(BasicDialogHandler.DLG_SRV_ERR);
						} else if (rslt instanceof UserStatusException) {
							UserStatusException e = (UserStatusException) rslt;
							Log.e(LOG_TAG, e.getMessage(), e);

							showDialog(BasicDialogHandler.DLG_SRV_ERR);
						} else {
							Exception e = (Exception) rslt;
							Log.e(LOG_TAG, e.getMessage(), e);
							DialogUtils.newMessageAlertDialog(AppSehcF0FormLnkActivity.this,
									"Failed to save.  Internal error occurred.", true).show();
						}
					}
				}
			};

			AbsActivityAsyncTask<CanvassTransactionDTO, Void, Object> task = new AbsActivityAsyncTask<CanvassTransactionDTO, Void, Object>(
					this, BasicDialogHandler.DLG_LOADING, callback) {

				@Override
				protected Object doInBackground(CanvassTransactionDTO... params) {
					List<CanvassTransactionDTO> cnvssTrnsctns = new ArrayList<CanvassTransactionDTO>();
					cnvssTrnsctns.add(params[0]);

					Object rslt = null;
					try {
						CanvassDataRS rs = new CanvassDataRS(this.context, null, SehcRsDefaultProxy.class);

						List<RDMRCanvassTransactionDTO> rslts = rs.saveOrUpdateSurveyRslts(this.context, cnvssTrnsctns,
								false);

						// Stops at the first row whose result is not SUCCESS, logs its error and
						// replaces it with a generic Exception, so the callback takes the internal
						// error branch.
						for (RDMRCanvassTransactionDTO dto : rslts) {
							if (!dto.getResult().equals(RDMRCanvassTransactionDTO.Result.SUCCESS)) {
								Log.e(LOG_TAG, dto.getErr());
								rslt = new Exception("Failed to save");
								break;
							}
						}
					} catch (HttpResponseException e) {
						rslt = e;
					} catch (FailedLoginException e) {
						rslt = e;
					} catch (Exception e) {
						rslt = e;
					}

					return rslt;
				}
			}; // end task

			task.setShowDialog(true);
			task.execute(cnvssTrnsctn);
		}
		else {
			DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true)
					.show();
		}
	}
	
	/**
	 * Shared by a successful submit and by a save with no edits.
	 */
	private void afterSave() {
		setResult(Activity.RESULT_OK);
		finish();
	}
	
}
