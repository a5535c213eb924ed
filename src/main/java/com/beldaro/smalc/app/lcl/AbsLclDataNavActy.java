/*
 * Base screen for offline data access: it inflates a layout with a title, a sync button and a
 * sync-status text, and passes button taps to the subclass through onClickSync. A subclass wraps
 * its sync work in startSync, which shows a progress dialog that cannot be cancelled, and endSync,
 * which closes that dialog and saves the current time through LclDataPrefsHlpr. getLastSyncTimeStr
 * reads that saved time back as display text. The dialog field links showSyncDlg and hideSyncDlg,
 * so endSync must come after startSync on the same instance.
 */
package com.beldaro.smalc.app.lcl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.model.helper.lcl.LclDataPrefsHlpr;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsLclDataNavActy extends AppSessionActivity {

    /**
     * Built by LogUtil from this class and made protected so subclasses log under the same tag.
     */
    protected static final String LOG_TAG = LogUtil.makeLogTag(AbsLclDataNavActy.class);

    /**
     * Starts targetClass with an explicit intent that carries no extras.
     */
    public static void startActyFrom(Context context, Class<?> targetClass) {
        Intent intent = new Intent();
        intent.setClass(context, targetClass);
        context.startActivity(intent);
    }

    /**
     * These three views are null until onCreate has run the onCreateMainCntnt chain.
     */
    protected Button syncBtn;
    protected TextView syncTxt;
    protected LinearLayout mainCntnt;

    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = CustomBackgroundHelper.inflate(this,
                R.layout.smalc_lcl_data_nav_view);
        setContentView(contentView);

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setText("Offline Access");

        // mainCntnt is assigned before onCreateMainCntnt, so an override of that hook can already
        // add views to it.
        mainCntnt = (LinearLayout) findViewById(R.id.main_cntnt);
        onCreateMainCntnt();
    }

    /**
     * Hook for subclasses; an override that skips super leaves syncBtn and syncTxt null.
     */
    protected void onCreateMainCntnt() {
        onCreateItmSync();
        onCreateSyncTxt();
    }

    protected void onCreateItmSync() {
        syncBtn = (Button) findViewById(R.id.btn0);
        syncBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The qualified this reaches the outer activity from inside the anonymous
                // listener.
                AbsLclDataNavActy.this.onClickSync();
            }

        });
    }

    protected void onCreateSyncTxt() {
        syncTxt = (TextView) findViewById(R.id.txt0);
    }

    protected abstract void onClickSync();

    protected void showSyncDlg() {
        // The empty string gives the dialog no title, and true makes the progress indicator spin
        // with no percentage.
        dialog = ProgressDialog.show(this, "", "Syncing. Please wait...", true);
        // Back cannot close the dialog, so hideSyncDlg is the only way it closes.
        dialog.setCancelable(false);
        dialog.show();
    }

    protected void showSyncFailDlg(String errMsg) {
        // A null errMsg gives "Sync failed. " with nothing after it.
        String msg = "Sync failed. " + (errMsg != null ? errMsg : "");
        Dialog dlg = DialogUtils.newMessageAlertDialog(this, msg, true);
        dlg.show();
    }

    /**
     * Relies on showSyncDlg having set dialog first.
     */
    protected void hideSyncDlg() {
        dialog.dismiss();
    }

    protected void startSync() {
        showSyncDlg();
    }

    /**
     * Each call records a new sync time; showSyncFailDlg does not touch the stored time.
     */
    protected void endSync() {
        hideSyncDlg();
        updLastSyncTime();
    }

    protected void updLastSyncTime() {
        LclDataPrefsHlpr prefsHelper = new LclDataPrefsHlpr(this);
        // The write is wrapped in startEdit and endEdit, and the value is epoch milliseconds.
        prefsHelper.startEdit();
        prefsHelper.setLastSyncTime(new Date().getTime());
        prefsHelper.endEdit();
    }

    protected String getLastSyncTimeStr() {
        // A null result means no sync time is stored, and the method then returns an empty string.
        Date lastSync = (new LclDataPrefsHlpr(this)).getLastSyncTimeAsDate();
        String lastSyncStr;
        if(lastSync != null) {
            // Uses the default locale's date and time format.
            lastSyncStr = SimpleDateFormat.getDateTimeInstance().format(lastSync);
        } else {
            lastSyncStr = "";
        }
        return lastSyncStr;
    }

}
