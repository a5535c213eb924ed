/*
 * Shows a web feed page fetched by id. onCreate reads the id from the arg0 extra, sets the layout
 * and calls loadData. loadData fetches the page on a background task behind a loading dialog, then
 * puts the page name in the title and its HTML in the WebView.
 */
package com.beldaro.smalc.app;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.AppWebFeedRS;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;

import org.apache.http.client.HttpResponseException;

public class AppWebFeedActivity extends AppSessionActivity {

	private static final String LOG_TAG = AppWebFeedActivity.class.getSimpleName();

	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// -1 is used when the extra is missing and is passed on to the fetch unchanged.
		long appWebFeedId = getIntent().getLongExtra("arg0", -1L);
		
		// The layout must be set before the WebView lookup below.
		initContentView();
		
		webView = (WebView) findViewById(R.id.webview);

		loadData(appWebFeedId);
		
	}

	protected void loadData(long appWebFeedId) {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			showDialog(BasicDialogHandler.DLG_LOADING);

			new AsyncTask<Long, Void, AsyncTaskResult<AppWebFeedDTO>>() {
				@Override
				protected AsyncTaskResult<AppWebFeedDTO> doInBackground(Long... ids) {
					AsyncTaskResult<AppWebFeedDTO> result = null;

					// Only not-found and HTTP errors are wrapped into the result; onPostExecute
					// tells them apart from success by getError().
					try {
						AppWebFeedDTO obj = new AppWebFeedRS(AppWebFeedActivity.this).getAppWebFeed(ids[0]);
						result = new AsyncTaskResult<AppWebFeedDTO>(obj);
					} catch (ObjectNotFoundException e) {
						result = new AsyncTaskResult<AppWebFeedDTO>(e);
					} catch (HttpResponseException e) {
						result = new AsyncTaskResult<AppWebFeedDTO>(e);
					}

					return result;
				}

				@Override
				protected void onPostExecute(AsyncTaskResult<AppWebFeedDTO> result) {
					// The loading dialog shown before execute is dismissed whatever the outcome.
					dismissDialog(BasicDialogHandler.DLG_LOADING);

					if (result.getError() != null) {
						Exception e = result.getError();
						Log.e(LOG_TAG, e.getMessage(), e);
						DialogUtils.newMessageAlertDialog(AppWebFeedActivity.this, "An internal error occurred", true)
								.show();
					} else {
						AppWebFeedDTO page = result.getResult();

						setTitle(page.getName());
						// set title bar section text
						TextView headerTitleView = (TextView) findViewById(R.id.smalc_tv_title_id);
						headerTitleView.setText(page.getName());

						// The body is percent-encoded because WebView.loadData reads its data as a
						// URL, where characters such as '#' or '%' would otherwise cut off or
						// corrupt the HTML.
						String encodedPageBody = Uri.encode(page.getContent());
						webView.loadData(encodedPageBody, "text/html", "UTF-8");
					}
				}
			}.execute(appWebFeedId);
		}
		else {
			DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true)
					.show();
		}

	}
	
	/**
	 * Protected so a subclass can swap the layout; it must still contain webview and
	 * smalc_tv_title_id.
	 */
	protected void initContentView() {
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_app_web_feed);
		setContentView(contentView);
	}
	
}
