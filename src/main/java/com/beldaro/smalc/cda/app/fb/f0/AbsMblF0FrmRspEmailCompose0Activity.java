/*
 * Composes and sends an email of one mobile form response from a small form with a recipient and a
 * subject. startActivityFrom stores the response id and an optional recipient in the intent extras
 * "arg0" and "arg1". onCreate reads the id, inflates the compose layout, prefills the recipient
 * through preload and wires the send button. A tap checks the network, runs validate, builds the
 * request with toDlvryRqst and hands it to asyncSendEmail, which calls the server off the UI
 * thread behind a loading dialog. A SENT status leads to onEmailSent, whose dialog closes the
 * activity; login failures open the login screen with request code 1.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstConstants;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public abstract class AbsMblF0FrmRspEmailCompose0Activity extends LoginReqActivity
{

  /**
   * The extra keys "arg0" and "arg1" must stay in step with what onCreate and preload read back; a
   * null toAddress leaves the recipient field as the layout has it.
   */
  public static void startActivityFrom(
      Context context,
      Long formRespId,
      String toAddress,
      Class<?> targetClass)
  {
    Intent intent = new Intent();
    intent.setClass(context, targetClass);
    intent.putExtra("arg0", formRespId);
    intent.putExtra("arg1", toAddress);
    context.startActivity(intent);
  }

  protected static final String LOG_TAG = LogUtil.makeLogTag(AbsMblF0FrmRspEmailCompose0Activity.class);

  /**
   * Set once in onCreate and read by the background task when it runs, so the request goes out for
   * the response this screen was opened with.
   */
  protected Long formRespId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    Log.d(LOG_TAG, "onCreate");
    super.onCreate(savedInstanceState);

    // getLongExtra returns the default -1 when "arg0" is absent.
    formRespId = this.getIntent().getLongExtra("arg0", -1);

    View contentView =
        CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_mfs_eml_compose0);
    setContentView(contentView);

    TextView txtTitle = ((TextView) findViewById(R.id.txt_title));
    txtTitle.setText("Email Mobile Form Response");

    // preload writes into fld_to_address, so it has to run after setContentView or findViewById
    // finds no view.
    preload();

    onCreateBtn0();
  }

  /**
   * Only a non-empty recipient overwrites the field, so a null or "" extra keeps the layout's own
   * text.
   */
  protected void preload()
  {
    String toAddress = this.getIntent().getStringExtra("arg1");
    if (StringUtils.isNotEmpty(toAddress))
    {
      setToAddressVal(toAddress);
    }
  }

  protected void onCreateBtn0()
  {
    Button btn = ((Button) findViewById(R.id.btn0));
    btn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v)
      {
        // The connection is checked here before validating, and asyncSendEmail checks it again
        // before starting the task.
        if (NetworkUtil.isDataConnectionAvailable(AbsMblF0FrmRspEmailCompose0Activity.this))
        {
          List<String> errs = validate();
          // Only the first message is shown; with both fields empty the user sees the recipient
          // message and the subject message waits for the next tap.
          if (errs.size() == 0)
          {
            EmailDeliveryRqst dlvryRqst = toDlvryRqst();
            asyncSendEmail(dlvryRqst);
          }
          else
          {
            DialogUtils.newMessageAlertDialog(AbsMblF0FrmRspEmailCompose0Activity.this, errs.get(0), true).show();
          }
        }
        else
        {
          DialogUtils.newMessageAlertDialog(AbsMblF0FrmRspEmailCompose0Activity.this,
              "No network connection.  Please connect and try again", true).show();
        }
      }
    });

  }

  /**
   * The label text becomes part of the validation messages, so renaming a label in the layout
   * changes what the user is told.
   */
  protected String getToAddressLbl()
  {
    TextView tv = ((TextView) findViewById(R.id.lbl_to_address));
    return tv.getText().toString();
  }

  protected String getToAddressVal()
  {
    TextView tv = ((TextView) findViewById(R.id.fld_to_address));
    return tv.getText().toString();
  }

  protected void setToAddressVal(String val)
  {
    TextView tv = ((TextView) findViewById(R.id.fld_to_address));
    tv.setText(val);
  }

  protected String getSubjectLbl()
  {
    TextView tv = ((TextView) findViewById(R.id.lbl_subject));
    return tv.getText().toString();
  }

  protected String getSubjectVal()
  {
    TextView tv = ((TextView) findViewById(R.id.fld_subject));
    return tv.getText().toString();
  }

  /**
   * Messages come in field order, recipient first, and the list is empty when both fields have
   * text; StringUtils.isEmpty counts only null and "", so a subject of " " passes.
   */
  protected List<String> validate()
  {
    String toAddress = getToAddressVal();
    String subject = getSubjectVal();

    List<String> errs = new ArrayList<String>();
    if (StringUtils.isEmpty(toAddress))
    {
      errs.add(getToAddressLbl() + " is required");
    }
    if (StringUtils.isEmpty(subject))
    {
      errs.add(getSubjectLbl() + " is required");
    }

    return errs;
  }

  /**
   * The request carries exactly one recipient, the field's text as typed, and the response format
   * constant LNK.
   */
  protected EmailDeliveryRqst toDlvryRqst()
  {
    EmailDeliveryRqst emailDeliveryRqst = new EmailDeliveryRqst();

    emailDeliveryRqst.addToAddress(getToAddressVal());
    emailDeliveryRqst.setSubject(getSubjectVal());
    emailDeliveryRqst.setRspFrmt(EmailDeliveryRqstConstants.RspFrmt.LNK);

    return emailDeliveryRqst;
  }

  protected void asyncSendEmail(EmailDeliveryRqst emailDeliveryRqst)
  {
    if (NetworkUtil.isDataConnectionAvailable(this))
    {
      // The loading dialog is shown before the task starts and is removed first thing in the
      // callback, whatever the outcome.
      showDialog(BasicDialogHandler.DLG_LOADING);

      AsyncTaskCompleteListener<EmailDeliveryRqstResult> callback =
          new AsyncTaskCompleteListener<EmailDeliveryRqstResult>() {
            public void onTaskComplete(EmailDeliveryRqstResult result)
            {
              removeDialog(BasicDialogHandler.DLG_LOADING);
              // Null means a failure that the error dialog or the login screen has answered.
              if (result == null)
              {
                return;
              }
              // A non-null result with any status other than SENT gets the generic "could not be
              // sent" alert.
              if (result.getEmailDeliveryStatus().equals(EmailDeliveryStatus.SENT))
              {
                onEmailSent();
              }
              else
              {
                DialogUtils.newMessageAlertDialog(AbsMblF0FrmRspEmailCompose0Activity.this,
                    "Email could not be sent", true).show();
              }
            }
          };

      new AbsAppAsyncTask<Long, Void, EmailDeliveryRqstResult>(this, callback) {

        protected EmailDeliveryRqstResult doInBackground(Long... viewId)
        {
          EmailDeliveryRqstResult result = null;
          try
          {
            // The call is made with the credentials stored in CdaAppData and with cdaRsProxy, for
            // the response id read from the field when the task runs.
            result =
                new SecureFileSystemRS(AbsMblF0FrmRspEmailCompose0Activity.this, CdaAppData.instance
                    .getCredentials(AbsMblF0FrmRspEmailCompose0Activity.this), cdaRsProxy)
                    .emailMobileF0FormResp(formRespId, emailDeliveryRqst);
          }
          catch (HttpResponseException ex)
          {
            // Connection error; the dialog is shown on the UI thread.
            runOnUiThread(new Runnable() {
              public void run()
              {
                showDialog(BasicDialogHandler.DLG_SRV_ERR);
              }
            });
          }
          catch (FailedLoginException ex)
          {
            // Each of the three login-related failures opens the login screen the same way and
            // leaves result null, so the callback only removes the loading dialog.
            startLoginActivityForResult();
          }
          catch (FailedActivationException ex)
          {
            startLoginActivityForResult();
          }
          catch (AccountLockedException ex)
          {
            startLoginActivityForResult();
          }

          return result;
        }

      }.execute();
    }
    else
    {
      DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again", true).show();
    }
  }

  /**
   * finish runs only when the user taps the alert's button, so the compose screen stays visible
   * until the message is acknowledged.
   */
  protected void onEmailSent()
  {
    DialogUtils.newMessageAlertDialog(this, "Email Sent", true, new DialogInterface.OnClickListener() {

      public void onClick(DialogInterface dialog, int which)
      {
        finish();
      }
    }).show();
  }

  /**
   * Request code 1 marks the login screen's result when it comes back to this activity.
   */
  public void startLoginActivityForResult()
  {
    Intent intent = new Intent();
    intent.setClass(this, loginActivityClass());
    startActivityForResult(intent, 1);
  }

  /**
   * Subclasses override this to open a different login screen class.
   */
  protected Class<?> loginActivityClass()
  {
    return LoginActivity.class;
  }

  /**
   * Builds the dialogs asked for by id through showDialog, such as DLG_LOADING and DLG_SRV_ERR.
   */
  @Override
  protected Dialog onCreateDialog(int id)
  {
    return new BasicDialogHandler().createDialog(id, this);
  }

}
