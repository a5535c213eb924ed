/*
 * Reuses the file browser with two changes: the query asks for files that have a certificate
 * instead of the shared-files view, and a pick opens an e-mail form instead of a URL. Sending runs
 * in the background after the form closes. The loading dialog covers the wait, and the callback
 * reports whether the mail was sent. Login failures send the user to the login screen, and the
 * parent restarts this screen after a successful login.
 */
package com.beldaro.smalc.app.cda;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldaro.acord.constants.ReqParam;
import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstConstants;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicNameValuePair;

/**
 * The certificates of the profile held in CdaAppData. A pick opens the e-mail form; the
 * certificate is sent to the address entered there.
 */
public class SelectCertForEmailActivity extends SelectFileForUseActivity {

	@Override
	protected String newHeaderTitle() {
		return "Certificates";
	}

	@Override
	protected void addFilterParams(List<NameValuePair> params) {
		// Replaces the parent's view parameter rather than adding to it, because super isn't
		// called.
		params.add(new BasicNameValuePair(ReqParam.FILE_SRCH_HAS_CERT_FILTER, String.valueOf(true)));
	}

	/**
	 * The subject starts as the file's name. Send is refused with a message while the address is
	 * empty; otherwise the form closes and the request goes to the server.
	 */
	@Override
	protected void onFileSelected(final FileMetadataDTO file) {
		final View v = LayoutInflater.from(this).inflate(R.layout.cda_email_compose_v1, null);
		final TextView toView = (TextView) v.findViewById(R.id.fld_email_to_address);
		final TextView subjectView = (TextView) v.findViewById(R.id.fld_email_subject);
		subjectView.setText(file.getName());

		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(file.getName()).setView(v).create();
		// The send button lives in the inflated view, not as a dialog button, so the form stays
		// open when the address is missing and the user can correct it.
		v.findViewById(R.id.send_email_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View btn) {
				String toAddress = toView.getText().toString();
				if (StringUtils.isEmpty(toAddress)) {
					String lbl = ((TextView) v.findViewById(R.id.lbl_to_address)).getText().toString();
					DialogUtils.newMessageAlertDialog(SelectCertForEmailActivity.this, lbl + " is required", true).show();
				} else {
					// Dismissed before the request starts, so the loading dialog is the only one
					// showing during the send.
					dialog.dismiss();
					EmailDeliveryRqst emailDeliveryRqst = new EmailDeliveryRqst();
					// One recipient: the address text exactly as typed, with no format check.
					emailDeliveryRqst.addToAddress(toAddress);
					emailDeliveryRqst.setSubject(subjectView.getText().toString());
					emailDeliveryRqst.setRspFrmt(EmailDeliveryRqstConstants.RspFrmt.LNK);
					asyncSendEmail(file.getId(), emailDeliveryRqst);
				}
			}
		});
		dialog.show();
	}

	protected void asyncSendEmail(final Long fileId, final EmailDeliveryRqst emailDeliveryRqst) {
		// Shown on the UI thread before the task starts and removed in the callback, whatever the
		// result.
		showDialog(BasicDialogHandler.DLG_LOADING);
		AsyncTaskCompleteListener<EmailDeliveryRqstResult> callback = new AsyncTaskCompleteListener<EmailDeliveryRqstResult>() {
			@Override
			public void onTaskComplete(EmailDeliveryRqstResult result) {
				removeDialog(BasicDialogHandler.DLG_LOADING);
				// A failed request was already answered by the login screen or the error dialog.
				if (result != null) {
					// Any status other than SENT, including a null status, is reported as a
					// failure; calling equals on the constant avoids a null check.
					String msg = EmailDeliveryStatus.SENT.equals(result.getEmailDeliveryStatus()) ? "Email Sent"
							: "Email could not be sent";
					DialogUtils.newMessageAlertDialog(SelectCertForEmailActivity.this, msg, true).show();
				}
			}
		};
		new AbsAppAsyncTask<Long, Void, EmailDeliveryRqstResult>(this, callback) {
			@Override
			protected EmailDeliveryRqstResult doInBackground(Long... arg0) {
				try {
					return newSecureFileSystemRS().emailCompletedForm(fileId, emailDeliveryRqst);
				} catch (FailedLoginException e) {
					// The three login-related failures each open the login screen and then fall
					// through to return null.
					startLoginActivityForResult();
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					// A dialog is shown on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showDialog(BasicDialogHandler.DLG_SRV_ERR);
						}
					});
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				}
				// Reached after any caught failure, so the callback gets null and shows no
				// message.
				return null;
			}
		}.execute();
	}

}
