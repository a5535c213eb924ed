/*
 * Reads the typed user name and password, signs in through CdaRsActivationProxy with the stored
 * activation code, and shows the dialog that matches each kind of failure. Subclasses can change
 * the layout, the intro and the sign-up button.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import org.apache.http.client.HttpResponseException;

/**
 * The client-data login screen. A successful sign-in (on an activated device) finishes it with
 * RESULT_OK; a failure shows its dialog (101 failed login, 205 server error, 2101 failed
 * activation, 2102 account locked) and keeps it open.
 */
public class LoginActivity extends Activity {

	protected static final String LOG_TAG = "cda.LoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initContentView runs first because loadIntro and the button lookups need its views.
		initContentView();
		loadIntro();

		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard first. login then runs on this thread, so the screen waits
				// for the server's answer.
				ViewUtils.hideSoftInputFromWindow(LoginActivity.this, v.getWindowToken());
				login();
			}
		});

		// Without a sign-up listener the screen offers no sign-up.
		View.OnClickListener signUpListener = signUpClickListener();
		View btnSignUp = findViewById(R.id.btn_sign_up);
		if (signUpListener == null) {
			// GONE also frees the space the button took in the layout.
			btnSignUp.setVisibility(View.GONE);
		} else {
			btnSignUp.setOnClickListener(signUpListener);
		}
	}

	protected void initContentView() {
		setContentView(R.layout.cda_login);
	}

	/**
	 * Shows the introduction above the fields (hidden in the layout).
	 */
	protected void loadIntro() {
		findViewById(R.id.intro).setVisibility(View.VISIBLE);
	}

	protected void login() {
		// The connection is checked before any request; when offline, no proxy is created and only
		// an alert is shown.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			String userName = ((EditText) findViewById(R.id.fld_username)).getText().toString();
			String password = ((EditText) findViewById(R.id.fld_password)).getText().toString();
			// The activation code comes from CdaAppData. The password is sent as typed, so these
			// credentials mark it as not encrypted.
			CdaCredentials credentials = new CdaCredentials(userName, password, CdaAppData.instance.getActivationCode());
			CdaRsActivationProxy proxy = new CdaRsActivationProxy(this, credentials,
					getString(R.string.cda_rs_scheme), getString(R.string.cda_rs_host),
					getResources().getInteger(R.integer.cda_rs_port));
			try {
				// login throws a separate exception for each kind of failure; only a normal return
				// counts as success.
				proxy.login(credentials);
				setResult(Activity.RESULT_OK);
				finish();
			} catch (FailedLoginException e) {
				showDialog(BasicDialogHandler.DLG_LOGIN_FAILED);
			} catch (HttpResponseException e) {
				// Logs the HTTP status before showing the generic server-error dialog.
				Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
				showDialog(BasicDialogHandler.DLG_SRV_ERR);
			} catch (FailedActivationException e) {
				showDialog(BasicDialogHandler.DLG_ACTIVATION_FAILED);
			} catch (AccountLockedException e) {
				showDialog(BasicDialogHandler.DLG_ACCOUNT_LOCKED);
			}
		} else {
			DialogUtils.newMessageAlertDialog(this, "You are not connected to internet.  Please connect and retry.",
					true).show();
		}
	}

	/**
	 * The listener of the Sign Up button, or null for none.
	 */
	protected View.OnClickListener signUpClickListener() {
		return null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every managed dialog id goes to BasicDialogHandler, which builds the dialog for that id.
		return new BasicDialogHandler().createDialog(id, this);
	}
}
