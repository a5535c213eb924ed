/*
 * Handles a tap on one form response in a list. onClick stores the response, shows a loading
 * dialog and fetches its form definition in the background; when it returns, a null form goes
 * straight to view, otherwise a View/Edit/Email chooser appears. View asks the server for a URL of
 * the response and opens it in a web view, while edit and email are left to subclasses. The
 * formResp and form fields hold the latest click's state and are read by the later callbacks.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public abstract class AbsMblF0FrmRspListItemClickHandler0
{
  /**
   * The host activity is used for dialogs, network checks and the login screen; cdaAccntId goes
   * into the form lookup and cdaRsProxy into SecureFileSystemRS.
   */
  protected LoginReqActivity activity;
  protected String cdaAccntId;
  protected Class<? extends CdaRsProxy> cdaRsProxy;

  /**
   * formResp is replaced on each click, and form is replaced by each fetch callback, so a second
   * tap before the first fetch returns changes what both callbacks see.
   */
  protected MobileF0FormRespDTO formResp;
  protected F0FormDTO form;

  public AbsMblF0FrmRspListItemClickHandler0(
      LoginReqActivity activity,
      String cdaAccntId,
      Class<? extends CdaRsProxy> cdaRsProxy)
  {
    this.activity = activity;
    this.cdaAccntId = cdaAccntId;
    this.cdaRsProxy = cdaRsProxy;
  }

  public void onClick(int itemIndex, MobileF0FormRespDTO formResp)
  {
    this.formResp = formResp;

    if (NetworkUtil.isDataConnectionAvailable(activity))
    {
      activity.showDialog(BasicDialogHandler.DLG_LOADING);
      asyncRetrieveForm(new Command() {
        public void execute()
        {
          // The loading dialog is removed before either branch, so view() can show its own loading
          // dialog.
          activity.removeDialog(BasicDialogHandler.DLG_LOADING);
          
          // Assume (due to error) no form and resort to a view.
          if (form == null)
          {
            view();
          }
          // Form exists
          else
          {
            displayActionItemsDialog();
          }
        }

      });
    }
    else
    {
      DialogUtils.newMessageAlertDialog(activity, "No network connection.  Please connect and try again", true).show();
    }
  }

  /**
   * postFn may be null, in which case the callback only stores the fetched form.
   */
  private void asyncRetrieveForm(final Command postFn)
  {
    AsyncTaskCompleteListener<F0FormDTO> callback = new AsyncTaskCompleteListener<F0FormDTO>() {

      public void onTaskComplete(F0FormDTO form)
      {
        AbsMblF0FrmRspListItemClickHandler0.this.form = form;
        if (postFn != null)
        {
          postFn.execute();
        }
      }
    };

    new AbsAppAsyncTask<Long, Void, F0FormDTO>(activity, callback) {

      @Override
      protected F0FormDTO doInBackground(Long... viewId)
      {
        // The app id comes from the integer resource R.integer.app_id and is boxed to a Long for
        // the lookup.
        Long appId = Long.valueOf(context.getResources().getInteger(R.integer.app_id));
        return new F0FormDataRS(activity).getFormByCdaMobileF0FormResp(true, formResp.getId(), appId, cdaAccntId);
      }

    }.execute();
  }

  private void displayActionItemsDialog()
  {
    // The order of these labels must match the index checks below: 0 View, 1 Edit, 2 Email.
    CharSequence items[] = new CharSequence[] { "View", "Edit", "Email" };

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Pick an Action");
    builder.setItems(items, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int itemIndex)
      {
        dialog.dismiss();

        if (itemIndex == 0) // View
        {
          view();
        }
        else if (itemIndex == 1) // Edit
        {
          edit();
        }
        else if (itemIndex == 2) // Email
        {
          // The id comes from the response stored by the click that opened this chooser.
          email(formResp.getId());
        }
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  protected abstract void edit();

  protected abstract void email(Long formRespId);

  private void view()
  {
    asyncView();
  }

  private void asyncView()
  {
    // The network is checked again because this runs later than the check in onClick, either from
    // the chooser or after the form fetch.
    if (NetworkUtil.isDataConnectionAvailable(activity))
    {
      activity.showDialog(BasicDialogHandler.DLG_LOADING);

      AsyncTaskCompleteListener<String> callback = new AsyncTaskCompleteListener<String>() {

        public void onTaskComplete(String url)
        {
          activity.removeDialog(BasicDialogHandler.DLG_LOADING);

          // Both a null and an empty URL open nothing.
          if (StringUtils.isNotEmpty(url))
          {
            new IntentHelper().startActivityViewWeb(activity, url);
          }
        }
      };

      new AbsAppAsyncTask<Long, Void, String>(activity, callback) {

        @Override
        protected String doInBackground(Long... viewId)
        {
          String result = null;

          try
          {
            result =
                new SecureFileSystemRS(activity, CdaAppData.instance.getCredentials(activity), cdaRsProxy)
                    .getFlattenedMobileF0FormRespUrl(formResp.getId());
          }
          catch (HttpResponseException ex)
          {
            // Here a connection error leaves the URL null, so the callback only removes the
            // progress dialog. The error dialog is shown on the UI thread.
            activity.runOnUiThread(new Runnable() {
              public void run()
              {
                activity.showDialog(BasicDialogHandler.DLG_SRV_ERR);
              }
            });
          }
          catch (FailedLoginException ex)
          {
            // Each login-related failure opens the login screen through the activity and leaves
            // the URL null.
            activity.startLoginActivityForResult();
          }
          catch (FailedActivationException ex)
          {
            activity.startLoginActivityForResult();
          }
          catch (AccountLockedException ex)
          {
            activity.startLoginActivityForResult();
          }

          return result;
        }
      }.execute();
    }
    else
    {
      DialogUtils.newMessageAlertDialog(activity, "No network connection.  Please connect and try again", true)
          .show();
    }
  }

}
