/*
 * Fetches one push notification by id and shows its title, send date, message and an OK button.
 * onCreate sets up the layout and header, reads the id from the "arg0" extra and calls loadData.
 * loadData checks connectivity, shows a loading dialog and runs an AsyncTask that calls PN0RS in
 * the background. On the UI thread it handles a missing notification, other errors, or success; on
 * success, layout appends the views in a fixed order. onCreateDialog lets BasicDialogHandler build
 * the dialogs that showDialog asks for, and onNewIntent replaces this instance when a new
 * notification intent arrives.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.PN0RS;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import org.apache.http.client.HttpResponseException;

public class ViewPushNotifActivity
	extends Activity
{
	//====================================================================================================
	// statics

    private static final String LOG_TAG = LogUtil.makeLogTag(ViewPushNotifActivity.class);

	//====================================================================================================
	// components
    
    private LinearLayout contentBodyView;
    
	//====================================================================================================
	// implementation

    @Override
    protected void onCreate(
    	Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);

    	View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_view_push_notif);
    	this.setContentView(contentView);
    	
        // obtain components
        
    	contentBodyView = (LinearLayout)findViewById(R.id.view_list);
    	
        // set title
        
        TextView headerTitleView = (TextView) findViewById(R.id.txt_title);
        // The header always reads "Notification"; the notification's own title goes to the
        // activity title and the first body view.
        headerTitleView.setText("Notification");
        
        // obtain activity arguments
        
        long pn0Id = getIntent().getLongExtra("arg0", -1);
        
        // load data
        
        loadData(pn0Id);
    }
    
    /**
     * A new intent for an already running instance is started as a fresh activity and this one
     * finishes. That way the new notification id goes through onCreate instead of being added to
     * the views already shown.
     */
    @Override
    protected void onNewIntent(
    	Intent intent) 
    {
    	super.onNewIntent(intent);
    	
    	startActivity(intent);
    	
    	finish();
    }

	protected void loadData(final long pn0Id)
	{
        if( NetworkUtil.isDataConnectionAvailable(this) )
        {
			// The loading dialog is built by onCreateDialog below, which hands the id to
			// BasicDialogHandler.
			showDialog(BasicDialogHandler.DLG_LOADING); // show immediately so user knows something is happening

	        AsyncTask<Long,Void,AsyncTaskResult<PN0NotificationDTO>> asyncTask =
	        	new AsyncTask<Long,Void,AsyncTaskResult<PN0NotificationDTO>>()
	        	{
	        		@Override    		
	    			protected AsyncTaskResult<PN0NotificationDTO> doInBackground(Long ...params)
	    			{
	    				AsyncTaskResult<PN0NotificationDTO> result;
	    				
	    				// Only ObjectNotFoundException and HttpResponseException are caught and
	    				// wrapped into the result; other exceptions are not handled here.
	    				try
	    				{
	    					PN0NotificationDTO obj;
	    					
	    				    // load data from remote service
	    					
	    					obj = new PN0RS(ViewPushNotifActivity.this).getNotification(params[0]);
	    					
	    					// return data
	    					
	    					result = new AsyncTaskResult<PN0NotificationDTO>(obj);
	    				}
	    				catch(ObjectNotFoundException ex)
	    				{
	    					result = new AsyncTaskResult<PN0NotificationDTO>(ex);
	    				}
	    				catch(HttpResponseException ex)
	    				{
	    					result = new AsyncTaskResult<PN0NotificationDTO>(ex);
	    				}
	    				
	    				return result;
	    			}
	    			
	    			@Override    		
	    			protected void onPostExecute(AsyncTaskResult<PN0NotificationDTO> result)
	    			{
	    				// Closes the loading dialog on every outcome before the result is
	    				// inspected.
	    				dismissDialog(BasicDialogHandler.DLG_LOADING);
	    				
	    				if( result.getError() != null )
	    				{
	    					// Not found is treated apart from other errors: the user is told the
	    					// notification is gone and the activity closes when the dialog is
	    					// clicked. Other errors are logged, a generic message is shown, and
	    					// the activity stays open.
	    					if( result.getError() instanceof ObjectNotFoundException )
	    					{
	    						DialogUtils.newMessageAlertDialog(
	    							ViewPushNotifActivity.this, "This notification is no longer available.", true,
	        						new DialogInterface.OnClickListener()
	        						{
	        							@Override
	        							public void onClick(DialogInterface dialog, int which)
	        							{
	        								// With nothing to display, closing the message also
	        								// closes the activity.
	        								finish();
	        							}
	        						}).show();
	    					}
	    					else
	    					{
		    					Exception e = result.getError();
	    						Log.e(LOG_TAG, e.getMessage(), e);
		    					DialogUtils.newMessageAlertDialog(
    			    				ViewPushNotifActivity.this, "An internal error occurred", true).show();
	    					}
	    				}
	    				else
	    				{
	    					PN0NotificationDTO obj = result.getResult();
	    					
	    					layout(obj);
	    				}
	    			}
	        	};
	        
			asyncTask.execute(pn0Id);
		}
		else
		{
			// Without a data connection no request is made; the activity stays open with an empty
			// body.
			DialogUtils.newMessageAlertDialog(
				ViewPushNotifActivity.this, "No network connection.  Please connect and try again.", true
			).show();
		}		
	}
    
    /**
     * The views are added to contentBodyView in this order: title, date, message, then the OK
     * button. The order of the addView calls is the order they appear in the container.
     */
    private void layout(PN0NotificationDTO obj)
	{
    	// set activity title
    	
    	setTitle(obj.getTitle());
    	
    	// add notification views
    	
    	contentBodyView.addView(newMsgTitleView(obj));
    	contentBodyView.addView(newMsgDateView(obj));
    	contentBodyView.addView(newMsgBodyView(obj));
    	contentBodyView.addView(newOkButton());
	}
    
    /**
     * The title is 18sp bold black text that can wrap, with a 10 pixel bottom margin separating it
     * from the date.
     */
    private TextView newMsgTitleView(PN0NotificationDTO obj)
	{
		TextView v = new TextView(this);
		v.setText(obj.getTitle());
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        v.setTextColor(getResources().getColor(R.color.black));
        v.setTypeface(Typeface.DEFAULT_BOLD);
        
        v.setSingleLine(false);
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        	LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes left, top, right, bottom in pixels, so only the bottom gets 10.
		layoutParams.setMargins(0, 0, 0, 10);

		v.setLayoutParams(layoutParams);
		
		return v;
	}
    
    /**
     * The date text is "Posted on " followed by the string the DTO returns from getSendDateStr; no
     * date formatting happens here.
     */
    private TextView newMsgDateView(PN0NotificationDTO obj)
	{
		TextView v = new TextView(this);
		v.setText("Posted on " + obj.getSendDateStr());
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        v.setTextColor(getResources().getColor(R.color.gray));
        v.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));
        
        v.setSingleLine(false);
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        	LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 10);

		v.setLayoutParams(layoutParams);
		
		return v;
	}
    
    /**
     * The message text has no layout params of its own, so the container supplies its defaults
     * when the view is added.
     */
    private TextView newMsgBodyView(PN0NotificationDTO obj)
   	{
   		TextView v = new TextView(this);
   		v.setText(obj.getMessage());
   		v.setSingleLine(false);
   		v.setTextColor(getResources().getColor(R.color.black));
   		
   		return v;
   	}
     
    /**
     * The button spans the parent's width with a 10 pixel top margin and only finishes the
     * activity when clicked.
     */
    private Button newOkButton()
    {
    	Button okButton = new Button(this);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 10, 0, 0);
    	
		okButton.setLayoutParams(layoutParams);
		okButton.setText("OK");
		okButton.setOnClickListener(
    		new View.OnClickListener()
    		{
    			@Override
    	        public void onClick(View v)
    	        {
    				finish();
    	        }    	    		
    	    });
    	
    	return okButton;
    }
    
    /**
     * Every dialog id is handed to BasicDialogHandler, which is what lets the
     * showDialog(DLG_LOADING) call in loadData produce a dialog.
     */
    @Override
    protected Dialog onCreateDialog(
    	int id)
    {
    	return new BasicDialogHandler().createDialog(id, this);
    }
}
