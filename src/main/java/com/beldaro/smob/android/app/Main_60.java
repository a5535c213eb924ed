/*
 * Home screen of the app. On creation it restores the saved login result into the shared
 * CdaAppData and opens the login screen if there are no credentials. It then loads the home screen
 * description from assets on a background task and turns it into views with SbScrnBldr. The
 * options menu switches between log in and log out and opens settings, form drafts and local data
 * navigation. onActivityResult handles the login and screen-list requests, and the sbView field
 * carries the loaded description from the background task to every later rebuild of the screen.
 */
package com.beldaro.smob.android.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.storage.LoginResultFileHelper;
import com.beldaro.smalc.app.AbsMainActivity;
import com.beldaro.smalc.app.AppFtrSettingActivity;
import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.widget.sb.SbScrnBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.android.tmpl60.app.Tmpl60CdaLoginActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60F0FormRespDraftListActivity;
import com.beldaro.smob.android.tmpl60.cda.app.lcl.LclDataNavActy;
import com.beldaro.smob.android.tmpl60.widget.OnClickSbViewLstnr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

/**
 * The main screen of the app, shown after startup.
 */

public class Main_60 extends AbsMainActivity
{

	/**
	 * Sent with each login intent so onActivityResult can tell a login result apart from other
	 * request codes.
	 */
	private final static int K_REQCDE_LOGIN = 1;

	/**
	 * Written on the background thread in loadData and read on the UI thread by the completion
	 * callback and the configuration-change rebuild.
	 */
	private SbViewDTO sbView;

	public static void startActivityFrom(Activity fromActy)
	{
		Intent intent = new Intent();
		intent.setClass(fromActy, Main_60.class);
		fromActy.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View view = CustomBackgroundHelper.inflate(this, R.layout.smalc_sb_view_layout0);
		this.setContentView(view);
		
		// The persisted login result is loaded into CdaAppData before the credentials check, so a
		// previous session's login counts as logged in.
		LoginResultFileHelper fh = new LoginResultFileHelper(this);
		LoginResult loginResult = fh.readLoginResult();
		CdaAppData.instance.setLoginResult(loginResult);
		
		// Login is launched for a result, but loading the home screen below still runs, so the
		// home view is built behind the login screen.
		if(CdaAppData.instance.getCredentials(this) == null)
		{
			Intent intent = Tmpl60CdaLoginActivity.getIntent(Main_60.this);
			this.startActivityForResult(intent, K_REQCDE_LOGIN);
		}
		

		loadData();
		super.promptPushNotif();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Re-apply the view after a short delay.
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				// Rebuilds the whole view tree from the stored description and replaces the
				// current content view.
				applyView(sbView);
			}

		}, 200);

	}

	private void loadData()
	{
		// The same dialog id is captured by the callback so the loading dialog it shows is the one
		// removed on completion.
		final int dlogId = BasicDialogHandler.DLG_LOADING;
		super.showDialog(dlogId);

		AsyncTaskCompleteListener<Void> callback = new AsyncTaskCompleteListener<Void>()
		{
			@Override
			public void onTaskComplete(Void result)
			{
				removeDialog(dlogId);
				applyView(sbView);
			}
		};

		AppHelper helper = new AppHelper(this);
		Long appId = helper.getAppId();

		new AbsAppAsyncTask<Long, Void, Void>(this, callback)
		{

			@Override
			protected Void doInBackground(Long... params)
			{
				// The result goes into the field rather than being returned; the callback reads it
				// once the task completes.
				Main_60.this.sbView = new AssetHelper(Main_60.this).openSbViewHome();
				return null;
			}

		}.execute(appId);
	}

	private void applyView(SbViewDTO view)
	{
		SbScrnBldr builder = new SbScrnBldr(this);
		// Every view the builder creates for the description gets clicks routed through
		// OnClickSbViewLstnr.
		builder.setOnClkLstnr(new OnClickSbViewLstnr(this));
		View v = builder.getView(view);
		this.setContentView(v);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.smalt60_main_60_menu, menu);

		// The settings item is both hidden and disabled when AppFtrSettingActivity reports no
		// settings.
		boolean hasSettingsMenu = AppFtrSettingActivity.isHasSettings(this);
		MenuItem item = menu.findItem(R.id.item2);
		item.setVisible(hasSettingsMenu);
		item.setEnabled(hasSettingsMenu);
		addPn0NtfctnMnuItm(menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		// Runs each time the menu is shown, so the first item's title always follows the current
		// login state.
		boolean isLoggedIn = CdaAppData.instance.isLoggedIn(this);
		if(isLoggedIn)
		{
			menu.getItem(0).setTitle("Log Out");
		}
		else
		{
			menu.getItem(0).setTitle("Log In");
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean re = false;
		switch (item.getItemId())
		{

			case R.id.item1:

				// An active session is ended first, then the login screen opens in both cases; a
				// result other than RESULT_OK from it finishes this activity.
				if(CdaAppData.instance.isLoggedIn(this))
				{
					CdaAppData.instance.logOut(this);
				}

				// Show the login screen.
				Intent intent = Tmpl60CdaLoginActivity.getIntent(Main_60.this);
				this.startActivityForResult(intent, K_REQCDE_LOGIN);
				re = true;
				break;

			case R.id.item2:

				Intent settingsIntent = new Intent(this, AppFtrSettingActivity.class);
				startActivity(settingsIntent);
				// Settings are started here, but the returned value comes from the superclass
				// handler.
				re = super.onOptionsItemSelected(item);
				break;

			case R.id.item3:

				Intent draftListIntent = new Intent(this, Tmpl60F0FormRespDraftListActivity.class);
				startActivity(draftListIntent);
				re = true;
				break;

			case R.id.item6:

				LclDataNavActy.startActyFrom(this);
				re = true;
				break;

			default:

				re = super.onOptionsItemSelected(item);

		}
		return re;

	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent)
	{

		switch (requestCode)
		{
			case K_REQCDE_LOGIN:
			{
				// Any result other than RESULT_OK, including backing out of the login screen,
				// closes the home screen.
				if(resultCode != RESULT_OK)
				{
					// Didn't login, so kill this activity.
					this.finish();
				}

				break;
			}
			case SbViewListActivity.REQUEST_VIEW:
			{
				// 100: the requested screen is gone, offer a restart; 200: no network.
				if(resultCode == SbViewListActivity.RESULT_VIEW_NOT_FOUND)
				{
					// Pressing OK restarts the activity through IntentHelper so the home screen is
					// reloaded.
					DialogUtils.newMessageAlertDialog(this,
							"The requested screen no longer exist. Click OK to refresh this screen.",
							true, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									IntentHelper.restart(Main_60.this);
								}
							}).show();
				}
				else if(resultCode == SbViewListActivity.RESULT_NO_CONNECTION)
				{
					DialogUtils.newMessageAlertDialog(this,
							"No network connection. Please connect and try again.",
							true).show();
				}
				
				break;
			}
			default:
			{
				// Request codes not handled here are passed on to AbsMainActivity.
				super.onActivityResult(requestCode, resultCode, dataIntent);

			}
		}

	}

	

	
}
