/*
 * Shows a URL in an in-app web view with close, refresh, history back/forward and open-externally
 * buttons, or hands the URL to an external viewer. isCanHandle makes that choice both in onCreate
 * and for each navigation. The URL is rejected if it cannot be parsed, has no path, or its path
 * ends in ".pdf" or ".PDF". CWebViewClient intercepts navigation and keeps a progress dialog up
 * while a page loads. It ends the activity with a result when a URL begins with the package name.
 * The anonymous subclass from newWebViewClnt also refreshes the history buttons when pages start
 * and finish.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;

import java.text.MessageFormat;

public class WebViewActivity
	extends AppSessionActivity
{
	//====================================================================================================
	// statics
	
    private static final String LOG_TAG = LogUtil.makeLogTag(WebViewActivity.class);

	//====================================================================================================
	// components
	
	private WebView webView;
	private ImageButton btnRfrsh;
	private ImageButton btnHistBck;
	private ImageButton btnHistFwd;
	private ImageButton btnOpn;

	//====================================================================================================
	// statics
	
	public static void startActy(Context cntxt, String url)
	{
		Intent intent = new Intent();
		intent.setClass(cntxt, WebViewActivity.class);
		intent.putExtra("arg0", url);

		cntxt.startActivity(intent);
	}

	/**
	 * For a URL whose path is "/doc.pdf" this returns false and the URL goes to an external
	 * viewer. A parse failure, or a URI with no path such as an opaque one, also returns false.
	 */
	public static boolean isCanHandle(String url)
	{
		Uri uri;
		
		try
		{
			uri = Uri.parse(url);
		}
		catch(Exception e)
		{
			return false;
		}
		
		String uriPath = uri.getPath();

		Log.d(LOG_TAG, "URI Path: " + uriPath);		
		
		return uriPath != null && !uriPath.endsWith(".pdf") && !uriPath.endsWith(".PDF");
	}
	
	/**
	 * Failures to start the external viewer are logged and shown as a dialog on the given activity
	 * instead of propagating.
	 */
	private static void opnExt(String url, Activity acty)
	{
		try
		{
			Log.d(LOG_TAG, "Opening URL externally: " + url);
				
			new IntentHelper().startActivityViewWeb(acty, url);
		}
		catch(Exception e)
		{
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(acty, "Could not open URL.", true).show();
		}			
	}
	
	//====================================================================================================
	// implementation

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // get arguments
		
        String url = getIntent().getExtras().getString("arg0");
        
		Log.d(LOG_TAG, "Intent arg0: " + url);
        
		// if can't handle, launch external app and return
		
		if( !isCanHandle(url) )
		{
			opnExt(url, this);
			
			finish();
		}
		// if can handle, host our own web view
		else
		{
			setContentView(R.layout.smalc_web_view);

			// The close button just finishes the activity without setting a result.
			Button btnBck = (Button)findViewById(R.id.btn_bck);
			btnBck.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}    	    		
			});
			
			btnRfrsh = (ImageButton)findViewById(R.id.btn_rfrsh);
			btnRfrsh.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					webView.reload();
				}    	    		
			});
			
			btnHistBck = (ImageButton)findViewById(R.id.btn_hist_bck);
			btnHistBck.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					webView.goBack();
					// Called right after goBack so the history buttons reflect the new position;
					// page events sync them again when the load starts and finishes.
					syncHistBtns();
				}    	    		
			});
			
			btnHistFwd = (ImageButton)findViewById(R.id.btn_hist_fwd);
			btnHistFwd.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					webView.goForward();
					syncHistBtns();
				}    	    		
			});

			btnOpn = (ImageButton)findViewById(R.id.btn_opn);
			btnOpn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Opens the page currently shown, not the starting URL, so links followed
					// inside the web view carry over to the external viewer.
					try
					{
						Log.d(LOG_TAG, "Opening URL externally: " + webView.getUrl());
							
						new IntentHelper().startActivityViewWeb(WebViewActivity.this, webView.getUrl());
					}
					catch(Exception e)
					{
						Log.e(LOG_TAG, e.getMessage(), e);
						DialogUtils.newMessageAlertDialog(WebViewActivity.this, "Could not open URL.", true).show();
					}			
				}    	    		
			});
			
			webView = (WebView)findViewById(R.id.webview);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

			// The client is attached before loadUrl so the first load already goes through it.
			// clearHistory plus syncHistBtns leaves both history buttons disabled until navigation
			// happens.
			webView.setWebViewClient(newWebViewClnt());
			webView.clearHistory();
			syncHistBtns();
			webView.loadUrl(url);
		}
	}

	/**
	 * Relies on webView, btnHistBck and btnHistFwd being assigned, which only happens on the
	 * in-app branch of onCreate.
	 */
	private void syncHistBtns()
	{
		btnHistBck.setEnabled( webView.canGoBack() );
		btnHistFwd.setEnabled( webView.canGoForward() );
	}
	
	protected WebViewClient newWebViewClnt()
	{
		return new CWebViewClient(this)
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				syncHistBtns();
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				syncHistBtns();
			}
		};
	}
	
	//====================================================================================================
	// CWebViewClient
	
	public static class CWebViewClient
		extends WebViewClient
	{
		/**
		 * Non-null while a load is in progress; onPageStarted only creates a dialog when none
		 * exists, so repeated starts before a finish still show a single dialog.
		 */
		private ProgressDialog loadingDialog;
		private Activity acty;

		public CWebViewClient(Activity activity)
		{
			acty = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Always returns true, so the web view never navigates by itself; each branch below
			// decides what happens, including an explicit loadUrl for ordinary pages.
			boolean handled = true;

			// Such a URL with action=cancel finishes the activity with RESULT_CANCELED, and with
			// action=done with RESULT_OK. Any other action value, or none, is ignored, and the
			// page stays as it is.
			if( url.startsWith(acty.getPackageName()) )
			{
				// URLs starting with the package name carry an "action" back to the calling activity

				Log.d(LOG_TAG, "Received contextual URL: " + url);
				
				Uri uri = Uri.parse(url);
				if( "cancel".equals(uri.getQueryParameter("action")) )
				{
					acty.setResult(Activity.RESULT_CANCELED);
					acty.finish();
				}
				else if( "done".equals(uri.getQueryParameter("action")) )
				{
					acty.setResult(Activity.RESULT_OK);
					acty.finish();
				}
			}
			else if( !isCanHandle(url) )
			{
				// The external viewer starts while the web view keeps showing the current page.
				opnExt(url, acty);
			}
			
			// otherwise load it locally
			
			else
			{
				Log.d(LOG_TAG, "Loading URL: " + url);
				
				view.loadUrl(url);
			}
			
			return handled;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			if( loadingDialog == null )
			{
				loadingDialog = new ProgressDialog(acty);
				loadingDialog.setMessage("Loading...");
				loadingDialog.show();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			// Dismisses and clears the dialog so the next page start can show a new one.
			if( loadingDialog != null )
			{
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			// Logs the error code, description and failing URL, then leaves the default handling
			// to WebViewClient.
			Log.e(
				LOG_TAG, 
				MessageFormat.format(
					"Error Code: {0}. Description: {1}. Failing URL: {2}.", 
					errorCode, 
					description, 
					failingUrl));
			
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
