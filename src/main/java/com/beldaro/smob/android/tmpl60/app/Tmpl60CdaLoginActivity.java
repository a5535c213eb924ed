/*
 * Login screen for this template, built on TmplCdaLoginActivity: it sets the prompt text, skips
 * the intro, and implements login and sign-up. Login pairs the typed username and password with
 * the stored activation code and calls login on a Tmpl60RsDefaultProxy whose scheme, host and port
 * come from resources. On success it caches form access and finishes with RESULT_OK; otherwise it
 * shows a dialog chosen by the exception type. Sign-up opens InAppPurchaseActivity on a server
 * page whose return and cancel URLs match that activity's own-package prefix check.
 */
package com.beldaro.smob.android.tmpl60.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.smalc.cda.app.TmplCdaLoginActivity;
import com.beldaro.smalc.cda.bl.helper.AppHelper;
import com.beldaro.smalc.cda.net.Tmpl60RsDefaultProxy;
import com.beldaro.smob.android.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class Tmpl60CdaLoginActivity extends TmplCdaLoginActivity {
    /**
     * Explicit intent for this class with no extras.
     */
    public static Intent getIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, Tmpl60CdaLoginActivity.class);
        return i;
    }
    /**
     * Same as getIntent(Context), with the given class name stored under the "arg0" extra.
     */
    public static Intent getIntent(Context context, String targetActivityClassName) {
        Intent i = getIntent(context);
        i.putExtra("arg0", targetActivityClassName);
        return i;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView txt = (TextView) findViewById(R.id.txt);
		txt.setText("Please log in using your Acme Mobile App login.  If you do not have a login yet, please Sign Up below to request a login.");
	}

	@Override
	protected void loadIntro() { }

	@Override
	protected void login() {
        // Without a data connection, only an alert is shown; no proxy is built and no request is
        // made.
        if (NetworkUtil.isDataConnectionAvailable(this)) {
            String userName = ((EditText) findViewById(R.id.fld_username)).getText().toString();
            String password = ((EditText) findViewById(R.id.fld_password)).getText().toString();

            // The activation code comes from CdaAppData, not from the form.
            CdaCredentials credentials = new CdaCredentials(userName, password, CdaAppData.instance.getActivationCode());

            // Construct CDA RS Proxy.
            Tmpl60RsDefaultProxy cdaRsProxy = new Tmpl60RsDefaultProxy(Tmpl60CdaLoginActivity.this, credentials,
                    getResources().getString(R.string.cda_rs_scheme), 
                    getResources().getString(R.string.cda_rs_host), 
                    getResources().getInteger(R.integer.cda_rs_port));

            try {
                // Login
                cdaRsProxy.login(credentials);

                AppHelper.cacheMobileFormAccess(Tmpl60CdaLoginActivity.this, Tmpl60RsDefaultProxy.class);

                setResult(Activity.RESULT_OK);
                finish();
            } catch (FailedLoginException e) {
                showDialog(BasicDialogHandler.DLG_LOGIN_FAILED);
            } catch (HttpResponseException e) {
                // The HTTP status code is logged as the message, together with the exception.
                Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
                showDialog(BasicDialogHandler.DLG_SRV_ERR);
            } catch (FailedActivationException e) {
                showDialog(BasicDialogHandler.DLG_ACTIVATION_FAILED);
            } catch (AccountLockedException e) {
                showDialog(BasicDialogHandler.DLG_ACCOUNT_LOCKED);
            }
		} else {
			// No data connection.
			DialogUtils.newMessageAlertDialog(Tmpl60CdaLoginActivity.this,
					"You are not connected to internet.  Please connect and retry.",
					true).show();
		}
	}

	@Override
	protected View.OnClickListener signUpClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context cntxt = Tmpl60CdaLoginActivity.this;

				try {
					List<NameValuePair> qparams = new ArrayList<NameValuePair>();
					qparams.add(new BasicNameValuePair("acty", "SmobTmpl60SignUpRequest"));
					qparams.add(new BasicNameValuePair("rtrnUrl", cntxt.getPackageName() + "://default?action=done"));
					qparams.add(new BasicNameValuePair("cnclUrl", cntxt.getPackageName() + "://default?action=cancel"));

					String urlStr = URIUtils.createURI(
							cntxt.getString(R.string.cda_scheme),
							cntxt.getResources().getString(R.string.cda_host),
							cntxt
							.getResources()
							.getInteger(R.integer.cda_port),
							"/acord/mwapp/app/entryPoint/signup/SmobTmpl60SignupRequest.jsp",
							URLEncodedUtils.format(qparams, "UTF-8"), null)
							.toString();

					Intent i = new Intent(Tmpl60CdaLoginActivity.this, InAppPurchaseActivity.class);
					i.putExtra("arg0", urlStr);
					// NO_HISTORY removes the web activity from the back stack once the user leaves
					// it, so Back does not return to it.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					cntxt.startActivity(i);
				} catch (Exception e) {
					Log.e(LOG_TAG, e.getMessage(), e);
					DialogUtils.newMessageAlertDialog(cntxt, "An internal error occurred.", true).show();
				}
			}
		};
	}
}
