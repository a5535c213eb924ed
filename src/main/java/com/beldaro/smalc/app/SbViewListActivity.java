/*
 * Screen that loads one SbViewDTO, identified by the long "arg0" extra of its launching intent,
 * and renders it. A background task loads the view through AssetHelper into the sbView field while
 * a loading dialog is shown. On success the callback builds the content with SbScrnBldr and the
 * click listener a subclass supplies; on failure the activity returns RESULT_VIEW_NOT_FOUND and
 * finishes. Results from screens started with REQUEST_VIEW are turned into alerts.
 */
package com.beldaro.smalc.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.widget.sb.SbScrnBldr;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public abstract class SbViewListActivity extends AppSessionActivity {

	private static final String LOG_TAG = LogUtil.makeLogTag(SbViewListActivity.class);

	/**
	 * Written by the background task and read on the UI thread; it stays null until a load
	 * succeeds.
	 */
	protected SbViewDTO sbView;
	
	/**
	 * REQUEST_VIEW is a request code and RESULT_VIEW_NOT_FOUND a result code, so sharing the value
	 * 100 does not clash: onActivityResult compares them in different places.
	 */
	public static final int REQUEST_VIEW = 100;
	public static final int RESULT_VIEW_NOT_FOUND = 100;
	public static final int RESULT_NO_CONNECTION = 200;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to -1 when the extra is absent, and the value is then boxed to Long.
		Long viewId = getIntent().getLongExtra("arg0", -1);

		// The placeholder layout is shown while loading; applyView later replaces it.
		initContentView();
		getData(viewId);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	
	// Re-apply the view after a short delay, once it has loaded
	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 200 ms after the configuration change and rebuilds the content only if a
				// view has already loaded.
				if (sbView != null) {
					applyView(sbView);
				}
			}
		}, 200);
	}

	
	protected void initContentView() {
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_sb_view_layout0);
		setContentView(contentView);
	}

	private void getData(Long viewId) {
		showDialog(BasicDialogHandler.DLG_LOADING);
		
		AsyncTaskCompleteListener<Exception> callback = new AsyncTaskCompleteListener<Exception>() {
			@Override
			public void onTaskComplete(Exception exception) {
				removeDialog(BasicDialogHandler.DLG_LOADING);
				if(exception == null) {
					// The callback runs after the task, so sbView has already been set by
					// doInBackground here.
					applyView(sbView);
				} else {
					Log.e(LOG_TAG, "Failed to load SbView", exception);
					// Reports the failure to the caller before closing; a caller using
					// REQUEST_VIEW shows the "no longer exist" alert for this code.
					setResult(RESULT_VIEW_NOT_FOUND);
					finish();
				}
			}
		};
		AbsAppAsyncTask<Long, Void, Exception> at = new AbsAppAsyncTask<Long, Void, Exception>(this, callback) {
			@Override
			protected Exception doInBackground(Long... viewId) {
				Exception result = null;
				try {
					// The exception is captured and returned instead of thrown, so the callback
					// can choose between rendering and finishing.
					sbView = new AssetHelper(SbViewListActivity.this).openSbView(viewId[0]);
				} catch(Exception e) {
					result = e;
				}
				return result;
			}
		};
		at.execute(viewId);
	}

	protected void applyView(SbViewDTO sbView) {
		// The title comes from the view's config label. A new builder is made on every call, so
		// re-applying rebuilds the whole content.
		setTitle(sbView.getCfg().getLbl());
		SbScrnBldr scrnBldr = new SbScrnBldr(this);
		scrnBldr.setOnClkLstnr(newOnClkLstnr());
		View contentView = scrnBldr.getView(sbView);
		setContentView(contentView);
	}

	protected abstract LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> newOnClkLstnr();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_VIEW:
			if(resultCode == RESULT_VIEW_NOT_FOUND) {
				DialogUtils.newMessageAlertDialog(this, "The requested screen no longer exist.", true, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Pressing the alert button reloads the current view by its id.
						getData(sbView.getId());
					}
				}).show();
			} else if(resultCode == RESULT_NO_CONNECTION) {
				DialogUtils.newMessageAlertDialog(this, "No network connection. Please connect and try again.", true).show();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
}
