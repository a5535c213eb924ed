/*
 * Runs the launch sequence: it reads the app id and version, shows a splash screen, then checks
 * the version through AppVerChkCmd with three callbacks. If the app is up to date, an
 * accessibility check follows. If it is out of date, a dialog offers Update, which opens the
 * market and finishes, or Skip, which goes on to the accessibility check. If the network is
 * unavailable, the accessibility check is skipped and onAccessible runs. onAccessible runs local
 * database and feature setup off the main thread and then calls the subclass's onSuccess. Every
 * failure shows a message whose button finishes the activity.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppUtil;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.UpdateLocalDatabaseTask;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import org.apache.http.client.HttpResponseException;

public abstract class AbsStartupActivity extends Activity {

    private static final String LOG_TAG = AbsStartupActivity.class.getSimpleName();

    /**
     * Set once in init and read later by the version check and by the background tasks.
     */
    private Long appId;
    private String appVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * appId and appVersion are read before initView and chkVer because the checks use them.
     */
    protected void init() {
        this.appId = (new AppHelper(this)).getAppId();
        this.appVersion = AppUtil.getVersionName(this);

        initView();

        chkVer();
    }

    protected void chkVer() {
        // The default callback for this case is returned by an overridable factory.
        Cmd<Void, Void> ntwrkUnavblCb = newChkVerNtwrkUnavblCb();
        Cmd<Void, Void> appUpToDateCb = new Cmd<Void, Void>() {

            @Override
            public Void exec(Void... params) {
                AbsStartupActivity.this.asyncCheckAccessible();
                return null;
            }

        };
        // params[0] is the version-check result that AppVerChkCmd passes in.
        final Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb
                = new Cmd<AndrdAppVersionCheck0ResultDTO, Void>() {

                    @Override
                    public Void exec(AndrdAppVersionCheck0ResultDTO... params) {
                        AbsStartupActivity.this.notifyVersionUpgrade(params[0]);
                        return null;
                    }

                };

        // AppVerChkCmd decides which of the three callbacks runs.
        new AppVerChkCmd(this, this.appId, this.appVersion,
                appUpToDateCb, appOutOfDateCb, ntwrkUnavblCb).execute();
    }

    /**
     * By default, no network skips the accessibility check and goes straight to onAccessible.
     */
    protected Cmd<Void, Void> newChkVerNtwrkUnavblCb() {
        return new Cmd<Void, Void>() {

            @Override
            public Void exec(Void... params) {
                AbsStartupActivity.this.onAccessible();
                return null;
            }

        };
    }

    protected void initView() {
        // Boolean.parseBoolean returns true only for "true" in any case, so a value such as "yes"
        // selects the default splash.
        boolean useCustomSplash = Boolean.parseBoolean(getString(R.string.app_use_splash));
        new StartupViewManager0(this, useCustomSplash).inflate();
    }

    /**
     * Update hands off to handleVersionUpgrade; Skip continues as if the app were up to date.
     */
    protected void notifyVersionUpgrade(final AndrdAppVersionCheck0ResultDTO obj) {
        String mssg = "A new version of the app is in the market and should be available for update.";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mssg);
        builder.setNeutralButton("Update", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handleVersionUpgrade(obj);
            }

        });
        builder.setNegativeButton("Skip", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                asyncCheckAccessible();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    protected void handleVersionUpgrade(AndrdAppVersionCheck0ResultDTO obj) {
        // The finally block runs on both paths, including the early return from the catch, so
        // choosing Update always finishes this activity.
        try {
            IntentHelper.launchAndrdMrkt(AbsStartupActivity.this, obj.getAndrdPackageName());
        } catch (ActivityNotFoundException e) {
            // no market app: open the market web page instead
            new IntentHelper().startActivityViewWeb(AbsStartupActivity.this,
                    obj.getAndrdMrktWebUrl());
            return;
        } finally {
            finish();
        }
    }

    protected void asyncCheckAccessible() {

        new AsyncTask<Void, Void, AsyncTaskResult<AppAccessibleCheck0ResultDTO>>() {

            @Override
            protected AsyncTaskResult<AppAccessibleCheck0ResultDTO> doInBackground(Void... arg0) {
                AsyncTaskResult<AppAccessibleCheck0ResultDTO> result;

                // Only HttpResponseException is turned into an error result.
                try {
                    AppAccessibleCheck0ResultDTO obj
                            = (new SmsAppRS(AbsStartupActivity.this))
                            .check0AppAccessible(appId);
                    result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(obj);
                } catch (HttpResponseException e) {
                    result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(e);
                }

                return result;
            }

            @Override
            protected void onPostExecute(AsyncTaskResult<AppAccessibleCheck0ResultDTO> result) {

                // An error is logged and shown in a dialog whose button closes the startup screen.
                if (result.getError() != null) {

                    Exception e = result.getError();
                    Log.e(LOG_TAG, e.getMessage(), e);
                    Dialog d = DialogUtils.newMessageAlertDialog(
                            AbsStartupActivity.this,
                            "An internal error occurred",
                            true,
                            new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AbsStartupActivity.this.finish();
                        }

                    });
                    d.show();

                } else {

                    // An error-free result carries the DTO, and its isAccessible flag picks the
                    // next step.
                    AppAccessibleCheck0ResultDTO obj = result.getResult();
                    if (obj.isAccessible()) {
                        AbsStartupActivity.this.onAccessible();
                    } else {
                        AbsStartupActivity.this.onNotAccessible(obj);
                    }

                }

            }

        }.execute();

    }

    /**
     * Passes the DTO to the notice screen and finishes, so Back does not return to this screen.
     */
    protected void onNotAccessible(final AppAccessibleCheck0ResultDTO obj) {
        AppNotAccessibleNotifyActivity.startActivityFrom(this, obj);
        finish();
    }

    protected void onAccessible() {

        AsyncTask<Void, Void, AsyncTaskResult<Boolean>> tsk
                = new AsyncTask<Void, Void, AsyncTaskResult<Boolean>>() {

                    @Override
                    protected AsyncTaskResult<Boolean> doInBackground(Void... arg0) {
                        // Started without waiting for it, so its outcome does not affect the
                        // result below.
                        new UpdateLocalDatabaseTask(AbsStartupActivity.this).execute();
                        AsyncTaskResult<Boolean> result;
                        // Setup failure is caught as StartupAppFtrSetupException and stored as the
                        // error.
                        try {
                            (new StartupAppFtrSetupHelper(AbsStartupActivity.this, appId))
                                    .load(AbsAppHelper.getSessionData());
                            result = new AsyncTaskResult<Boolean>(Boolean.TRUE);
                        } catch (StartupAppFtrSetupHelper.StartupAppFtrSetupException e) {
                            result = new AsyncTaskResult<Boolean>(e);
                        }

                        return result;

                    }

                    @Override
                    protected void onPostExecute(AsyncTaskResult<Boolean> result) {

                        if (result.getError() != null) {

                            Exception e = result.getError();
                            // A setup exception is reported as missing network during first setup,
                            // and any other error as an internal error; both dialogs finish the
                            // activity.
                            if (e instanceof StartupAppFtrSetupHelper.StartupAppFtrSetupException) {
                                Dialog d = DialogUtils.newMessageAlertDialog(
                                        AbsStartupActivity.this,
                                        "The application requires network connection to complete initial setup.\n\nNo network connection.  Please connect and try again.",
                                        true,
                                        new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AbsStartupActivity.this.finish();
                                    }

                                });

                                d.show();

                            } else {

                                Log.e(LOG_TAG, e.getMessage(), e);
                                Dialog d = DialogUtils.newMessageAlertDialog(
                                        AbsStartupActivity.this,
                                        "An internal error occurred",
                                        true,
                                        new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AbsStartupActivity.this.finish();
                                    }

                                });
                                d.show();

                            }

                        } else {

                            // Reached only after feature setup has finished without error.
                            AbsStartupActivity.this.onSuccess();

                        }

                    }

                };

        tsk.execute();

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialogs shown by id, such as the loading dialog, are built by BasicDialogHandler.
        return (new BasicDialogHandler()).createDialog(id, this);
    }

    protected abstract void onSuccess();

}
