/*
 * Fetches one app content page by id from a remote service and shows its name as the title and its
 * body as HTML. onCreate reads the id, inflates the layout first and keeps the web view, then
 * calls loadData. loadData checks connectivity, shows a loading dialog and runs an AsyncTask. Its
 * background step calls AppContentPageRS, and its UI-thread step dismisses the dialog and either
 * reports an error or fills the header and web view. Service failures of the two caught types come
 * back wrapped in AsyncTaskResult instead of being thrown across threads.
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
import com.beldaro.smalc.net.AppContentPageRS;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;

import org.apache.http.client.HttpResponseException;

public class ViewAppContentPageActivity
	extends AppSessionActivity
{
	//====================================================================================================
	// statics
	
    private static final String LOG_TAG = ViewAppContentPageActivity.class.getSimpleName();

	//====================================================================================================
	// components
	
	private WebView webView;

	//====================================================================================================
	// implementation
	
    @Override
    public void onCreate(
    	Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // obtain activity arguments
        
        long appContentPageId = getIntent().getLongExtra("arg0", -1);
        
        // display layout immediately so that user knows something is happening
        
        initContentView();
        
        // obtain webview
        
        webView = (WebView)findViewById(R.id.webview);
       
        // load data
        
        loadData(appContentPageId);
    }

    protected void loadData(final long appContentPageId)
    {
        // Without a data connection no task starts and the loading dialog never opens; only a
        // message dialog is shown.
        if( NetworkUtil.isDataConnectionAvailable(this) )
        {
			showDialog(BasicDialogHandler.DLG_LOADING); // show immediately so user knows something is happening

	        AsyncTask<Long,Void,AsyncTaskResult<AppContentPageDTO>> asyncTask =
	        	new AsyncTask<Long,Void,AsyncTaskResult<AppContentPageDTO>>()
	        	{
	        		@Override    		
	    			protected AsyncTaskResult<AppContentPageDTO> doInBackground(Long ...params)
	    			{
	    				AsyncTaskResult<AppContentPageDTO> result;
	    				
	    				// Only ObjectNotFoundException and HttpResponseException are caught and
	    				// wrapped; any other exception is not caught here.
	    				try
	    				{
	    					AppContentPageDTO obj;
	    					
	    				    // load data from remote service
	    					
	    					obj = new AppContentPageRS(ViewAppContentPageActivity.this).getAppContentPage(params[0]);
	    						
	    					// return data
	    					
	    					result = new AsyncTaskResult<AppContentPageDTO>(obj);
	    				}
	    				catch(ObjectNotFoundException ex)
	    				{
	    					result = new AsyncTaskResult<AppContentPageDTO>(ex);
	    				}
	    				catch(HttpResponseException ex)
	    				{
	    					result = new AsyncTaskResult<AppContentPageDTO>(ex);
	    				}
	    				
	    				return result;
	    			}
	    			
	    			@Override    		
	    			protected void onPostExecute(AsyncTaskResult<AppContentPageDTO> result)
	    			{
	    				// Dismissed first so the dialog opened in loadData closes on both the
	    				// error path and the success path.
	    				dismissDialog(BasicDialogHandler.DLG_LOADING);
	    				
	    				// A not-found page and an HTTP error get the same generic message; the
	    				// actual cause only goes to the log.
	    				if( result.getError() != null )
	    				{
	    					Exception e = result.getError();
    						Log.e(LOG_TAG, e.getMessage(), e);
	    					DialogUtils.newMessageAlertDialog(
	    			    		ViewAppContentPageActivity.this, "An internal error occurred", true).show();
	    				}
	    				else
	    				{
	    					AppContentPageDTO page = result.getResult();
	    					
	    					// set activity title
	    					
	    					setTitle(page.getName());
	    					
	    					// set view title
	    					
		        			TextView headerTitleView = (TextView)findViewById(R.id.smalc_tv_title_id);
		        			headerTitleView.setText(page.getName());
		        			
	    					// set body content

				    		String encData = Uri.encode("<html><body>" + page.getBody() + "</body></html>", "UTF-8");
				    		webView.loadData(encData, "text/html", "UTF-8");
	    				}
	    			}
	        	};
	        
			asyncTask.execute(appContentPageId);
		}
		else
		{
			DialogUtils.newMessageAlertDialog(
				ViewAppContentPageActivity.this, "No network connection.  Please connect and try again.", true
			).show();
		}		
    }
            
    /**
     * Inflates the page layout through the custom background helper and installs it as the
     * activity's content.
     */
    protected void initContentView()
	{
		View contentView = CustomBackgroundHelper
			.inflate(this, R.layout.smalc_view_app_content_page);
		
		this.setContentView(contentView);
	}
}
