/*
 * Handles a tap on a list item holding an SbViewDTO. With a data connection it shows the loading
 * dialog, then a background task builds a proxy from the stored credentials and the
 * resource-configured scheme, host and port, and calls login. The completion listener opens the
 * view through Tmpl60SbViewIntentHandler on success, or starts Tmpl60CdaLoginActivity for a result
 * otherwise, and then removes the dialog. Without a connection it only shows an alert.
 */
package com.beldaro.smob.android.tmpl60.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.smalc.cda.net.Tmpl60RsDefaultProxy;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl60.app.Tmpl60CdaLoginActivity;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

/**
 * Logs in with the stored credentials before opening the clicked view;
 * falls back to the login screen when that fails.
 */
public class OnClickSbViewLstnr 
	implements LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> 
{
	/**
	 * Serves as the context for the network check, dialogs, resources and credentials, and is the
	 * activity that starts the next screens.
	 */
	private Activity activity;
	
	public OnClickSbViewLstnr( Activity activity) {
	    super();
		this.activity = activity;
	}
	
	public void onClick(int itemIndex, final SbViewDTO view) {
		boolean bConn = NetworkUtil.isDataConnectionAvailable( activity );
        if( bConn ) {
            // Shown here and removed at the end of onTaskComplete in both outcomes, so each task
            // pairs one show with one remove.
            activity.showDialog( BasicDialogHandler.DLG_LOADING );

            AsyncTaskCompleteListener<Boolean> tskListener =
				new AsyncTaskCompleteListener<Boolean>() 
            {
                public void onTaskComplete(Boolean result) {
               		if( result ) {
               			new Tmpl60SbViewIntentHandler( activity ).startActivity(view, null);
               		} else {
               	        // Android hands request code 1 back to this activity's onActivityResult
               	        // with the login screen's result.
               	        activity.startActivityForResult(
           	    		   	Tmpl60CdaLoginActivity.getIntent( activity ), 1 );                			
               		}                	
            		activity.removeDialog( BasicDialogHandler.DLG_LOADING );
                }
            };
            new AbsAppAsyncTask<Long, Void, Boolean>( activity, tskListener) 
            {
                @Override
                protected Boolean doInBackground(Long... arg0) {
                	// Stays false when no credentials are stored, so missing credentials also lead
                	// to the login screen.
                	boolean ok = false;
    	            CdaCredentials cdaCreds = CdaAppData.instance.getCredentials(activity);
    	            if( cdaCreds != null ) {
    	                Tmpl60RsDefaultProxy apiPrxy = 
                            new Tmpl60RsDefaultProxy( 
                                activity, cdaCreds,
                                activity.getResources().getString(R.string.cda_rs_scheme), 
                                activity.getResources().getString(R.string.cda_rs_host),
                                activity.getResources().getInteger(R.integer.cda_rs_port) );
    	                // Any exception thrown by login counts as a failed login, not only
    	                // rejected credentials.
    	                try {
               		   		apiPrxy.login( cdaCreds );    	                	
               		   		ok = true;
    	                }
    	                catch( Exception e) {
    	                    ok = false;
    	                }
    	            } // end-if( cdaCreds != null....
                	return ok;
                }
            }
            .execute();
        } // end-if( bConn....
        else {
            String msg = "No network connection.  Please connect and try again.";
            // Passing true as the third argument to newMessageAlertDialog is left as it stands.
            DialogUtils.newMessageAlertDialog(
               activity, msg, true, new DialogInterface.OnClickListener() {
                   // The button handler does nothing, so after connecting the user must tap the
                   // item again.
                   public void onClick( DialogInterface dialog, int id) { }
               } ).show();                        	
        } // end-if....

	}	
}
