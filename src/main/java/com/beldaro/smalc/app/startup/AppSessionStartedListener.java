/*
 * Decides, each time a session starts, whether to run the background-to-foreground check. The time
 * of the last check is kept in shared preferences through SharedPrefWrapper. A fresh start resets
 * that time. A return from the background with a data connection runs the check once the
 * configured number of minutes has passed, showing dialog 10 and running AppBgToFgHelper. A
 * frequency of -1 turns the check off.
 */
package com.beldaro.smalc.app.startup;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.content.SharedPrefWrapper;
import com.beldaro.alc.net.NetworkUtil;

import java.util.concurrent.TimeUnit;

public class AppSessionStartedListener
        implements AppSessionActivity.IAppSessionStartedListener {

    private static final String TAG = AppSessionStartedListener.class.getSimpleName();

    /**
     * Preference key whose value is the epoch-millisecond time of the last check.
     */
    private static final String KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED
            = "DtInMillisAppSeshLastChecked";

    private SharedPrefWrapper prefsWrapper;

    @Override
    public void onSessionStarted(AppSessionActivity acty, Boolean comingFromBg) {

        // The wrapper is rebuilt from acty on each call, and the helpers below rely on it being
        // set here first.
        this.prefsWrapper = new SharedPrefWrapper(
                AppSessionStartedListener.TAG,
                acty);

        // The interval counts from the start of the session; timeForChk comes last so that the
        // saved timestamp then only moves when there is a connection and the app is coming from
        // the background.
        if (!comingFromBg) {
            updateDtAppSeshLastChecked();
        }
        if (NetworkUtil.isDataConnectionAvailable(acty)
                && comingFromBg
                && timeForChk(acty)) {
            // dialog id 10: loading dialog
            acty.showDialog(10);
            bgToFg(acty).exec();
        }

    }

    private boolean timeForChk(AppSessionActivity acty) {
        // The frequency is in minutes, and -1 disables the check.
        int freq = acty.getResources().getInteger(R.integer.on_app_to_fg_chck_freq_in_mins);

        boolean ret;

        if (freq != -1) {

            int mins = getMinsElapsedSinceAppSeshLastChecked();
            // With freq 30, a check 45 minutes ago gives 45 >= 30, so the time is reset and true
            // returned; 29 minutes gives false; freq 0 always passes.
            if (mins >= freq) {
                updateDtAppSeshLastChecked();
                ret = true;
            } else {
                ret = false;
            }

        } else {
            ret = false;
        }

        return ret;
    }

    private void updateDtAppSeshLastChecked() {
        prefsWrapper.startEdit();
        prefsWrapper.putLong(KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED, System.currentTimeMillis());
        prefsWrapper.commit();
    }

    private int getMinsElapsedSinceAppSeshLastChecked() {
        Long currDtInMillis = System.currentTimeMillis();
        // A missing key defaults to now, which gives zero minutes elapsed.
        Long dtInMillisAppSeshLastChecked
                = prefsWrapper.getLong(KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED, currDtInMillis);

        Long diff = currDtInMillis - dtInMillisAppSeshLastChecked;

        // toMinutes truncates, so 119999 ms counts as 1 minute.
        return (int) TimeUnit.MILLISECONDS.toMinutes(diff);
    }

    /**
     * Protected factory, so a subclass can supply a different helper.
     */
    protected AppBgToFgHelper bgToFg(AppSessionActivity acty) {
        return new AppBgToFgHelper(acty);
    }

}
