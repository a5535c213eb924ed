/*
 * Shows the login screen, puts a contact name supplied by the subclass into the sign-up label and
 * button, and logs in to the remote service when the login button is pressed. onCreate calls
 * beginOnCreate and newContactName before it inflates the layout, so both hooks run before any
 * view exists. login checks connectivity, builds credentials and a proxy from resource settings,
 * and runs the call in an AbsAppAsyncTask that yields either a dialog id or null. On null the
 * listener finishes with RESULT_OK; otherwise it shows the dialog, which onCreateDialog builds.
 */
package com.beldaro.sh.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.CreateDialogCommand;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import java.text.MessageFormat;

import org.apache.http.client.HttpResponseException;

public abstract class ShLoginActivity extends AppSessionActivity {
	
	private static final String LOG_TAG = ShLoginActivity.class.getSimpleName();
	private String contactName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		beginOnCreate();
		
		// Must be set before the two formatting calls below, which put it into the layout text.
		contactName = newContactName();

		setContentView(R.layout.sh_login);
		
		onCreateLblSignUp();
		onCreateBtnSignUp();
		onCreateBtnLogin();
	}
	
	protected void beginOnCreate() {
		// hook for subclasses; does nothing by default
	}
	
	private void onCreateLblSignUp() {
		TextView v = (TextView) findViewById(R.id.lbl_sign_up);
		String txt = v.getText().toString();
		// MessageFormat replaces {0} in the layout text with the contact name; a single quote in
		// that text starts a quoted section, so a literal apostrophe has to be doubled in the
		// string resource.
		txt = MessageFormat.format(txt, contactName);
		v.setText(txt);
	}

	private void onCreateBtnSignUp() {
		Button btn = (Button) findViewById(R.id.btn_sign_up);
		String txt = btn.getText().toString();
		txt = MessageFormat.format(txt, contactName);
		btn.setText(txt);
		btn.setOnClickListener(newOnClickSignUpListener());
	}


	private void onCreateBtnLogin() {
		Button btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Hides the keyboard before the login call starts.
            	ViewUtils.hideSoftInputFromWindow(ShLoginActivity.this, v.getWindowToken());
                login();
            }
        });
	}
	
	private void login() {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			String userName = ((EditText) findViewById(R.id.fld_username)).getText().toString();
			String password = ((EditText) findViewById(R.id.fld_password)).getText().toString();
			
			// The activation code comes from the app-wide CdaAppData and is sent along with the
			// typed user name and password.
			final CdaCredentials credentials = new CdaCredentials(userName, password, CdaAppData.instance.getActivationCode());
			final CdaRsDefaultProxy proxy = new CdaRsDefaultProxy( 
					this
					, credentials
					, getResources().getString(R.string.cda_rs_scheme)
					, getResources().getString(R.string.cda_rs_host)
					, getResources().getInteger(R.integer.cda_rs_port)
			);
			
			// The login runs off the UI thread; the listener gets the dialog id to show on the UI
			// thread, or null on success.
			AsyncTaskCompleteListener<Integer> callback = new AsyncTaskCompleteListener<Integer>() {
				@Override
				public void onTaskComplete(Integer dialogId) {
					if (dialogId == null) {
						setResult(Activity.RESULT_OK);
						finish();
					} else {
						showDialog(dialogId);
					}
				}
			};
			
			new AbsAppAsyncTask<Void, Void, Integer>(this, callback) {
				@Override
				protected Integer doInBackground(Void... params) {
					try {
						proxy.login(credentials);
						// Null tells the listener that the login succeeded.
						return null;
						
					} catch (FailedLoginException e) {
						// Each failure shows its own dialog id; DLG_ACCOUNT_LOCKED is built in onCreateDialog.
						return BasicDialogHandler.DLG_LOGIN_FAILED;
						
					} catch (HttpResponseException e) {
						// Logs the server's HTTP status code, since the user only sees the generic
						// server-error dialog.
						Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
						return BasicDialogHandler.DLG_SRV_ERR;
						
					} catch (FailedActivationException e) {
						return BasicDialogHandler.DLG_ACTIVATION_FAILED;
						
					} catch (AccountLockedException e) {
						return BasicDialogHandler.DLG_ACCOUNT_LOCKED;
					}
				}
			}.execute();
			
		} else {
			// Shown at once on the UI thread; no task is started without a data connection.
			String msg = "You are not connected to internet.  Please connect and retry.";
			DialogUtils.newMessageAlertDialog(this, msg, true).show();
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The base result is discarded, and a new handler builds the dialog instead.
		super.onCreateDialog(id);
		
		// Android calls onCreateDialog only the first time showDialog is given an id, and it
		// reuses that dialog afterwards, so this handler is built once per id.
		BasicDialogHandler dialogHandler = new BasicDialogHandler();

		// account locked
		dialogHandler.putDialogCommand(BasicDialogHandler.DLG_ACCOUNT_LOCKED, new CreateDialogCommand() {
			@Override
			public Dialog execute(Context context) {
				AlertDialog dialog = new AlertDialog.Builder(context).create();
				dialog.setMessage("Your TellaNor account needs attention.  Please visit TellaNor website or contact Customer Service.");
				
				dialog.setButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				
				return dialog;
			}
		});
		
		return dialogHandler.createDialog(id, this);
	}
	
	/**
	 * Supplies the name placed into the sign-up label and button; it is called once in onCreate,
	 * after beginOnCreate.
	 */
	protected abstract String newContactName();
	/**
	 * Supplies the action that runs when the sign-up button is pressed.
	 */
	protected abstract View.OnClickListener newOnClickSignUpListener();
}
