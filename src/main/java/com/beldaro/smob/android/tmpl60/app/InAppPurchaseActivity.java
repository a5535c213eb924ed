/*
 * Shows a web page in a WebView and turns its navigation into an activity result. The page URL
 * comes from the "arg0" intent extra. URLs starting with the package name are read as outcomes:
 * action=cancel finishes with RESULT_CANCELED and action=done with RESULT_OK, while every other
 * URL loads in the same view. A progress dialog kept in a field is shown when a page starts and
 * dismissed when it finishes, and SSL errors cancel the load. Cache, history, form data and
 * session cookies are cleared on each create.
 */
package com.beldaro.smob.android.tmpl60.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.smob.android.R;

import java.text.MessageFormat;

public class InAppPurchaseActivity extends Activity {
	private static final String LOG_TAG = LogUtil.makeLogTag(InAppPurchaseActivity.class);

	private WebView webView;
	private ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmpl60_in_app_purchase);

		webView = (WebView) findViewById(R.id.webview);

		// javascript support.
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Returning true from shouldOverrideUrlLoading keeps every navigation inside this WebView
		// rather than handing links to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String pkg = getPackageName();

				// URLs in the app's own scheme report the outcome of the page.
				if (url.startsWith(pkg)) { 
					Uri uri = Uri.parse(url);

					String action = uri.getQueryParameter("action");

					if (action.equals("cancel")) {
						setResult(Activity.RESULT_CANCELED);
						finish();
					} else if (action.equals("done")) {
						setResult(Activity.RESULT_OK);
						finish();
					}
				} else {
					/*
					 * Load any other URL in this view.
					 */
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The null check means page starts that come before the matching finish reuse the
				// dialog already showing instead of stacking a second one.
				if (loadingDialog == null) {
					loadingDialog = new ProgressDialog(InAppPurchaseActivity.this);
					loadingDialog.show();
				}
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					// Clearing the field lets the next onPageStarted create a fresh dialog.
					loadingDialog = null;
				}
			}
			
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				Log.w(LOG_TAG, "Encountered SSL Error.  Cancelling.");
				// cancel() stops the load instead of proceeding past the certificate problem.
				handler.cancel();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.e(LOG_TAG, MessageFormat.format("Error Code: {0}. Description: {1}. Failing URL: {2}.", 
						errorCode,
						description,
						failingUrl));

				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
		});

		// Cleared before the first load so the page starts without cached content, back history or
		// saved form entries in this WebView.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();

		// The caller must put the page URL in the "arg0" extra, as the sign-up listener in
		// Tmpl60CdaLoginActivity does.
		String url = getIntent().getExtras().getString("arg0");
		Log.d(LOG_TAG, "Intent arg0: " + url);
		webView.loadUrl(url);

		// createInstance must run before CookieSyncManager.getInstance(); session cookies are then
		// removed and the change synced.
		CookieSyncManager.createInstance(this);
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		CookieSyncManager.getInstance().sync();
	}
}
