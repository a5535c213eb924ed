/*
 * Shows a settings screen whose only entry is a push-notification toggle, which is stored through
 * AppFtrPrefWrapper and mirrored in GCM registration. onCreate inflates the layout and finds the
 * view_list container before createContentBodyView runs, because addPn0 adds its views to that
 * container. The static isHasSettings lets callers ask AppUtils.checkPn0 whether this screen would
 * have anything to show.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldaro.alc.R;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.google.android.gcm.GCMRegistrar;

/**
 * 
 * "Settings" for {@link SAppFtr}
 *
 */
public class AppFtrSettingActivity extends Activity {
	
	private LinearLayout contentBodyView;
	
	/**
	 * Checks if application features have settings  
	 * 
	 * @param pCntxt
	 * @return true if PN0 is supported
	 */
	public static boolean isHasSettings (Context pCntxt) {
		
		// checkPn0 signals lack of support by throwing UnsupportedOperationException, so
		// hasSettings becomes true only when that call returns normally.
		boolean hasSettings = false;
		
		try {
			AppUtils.checkPn0(pCntxt);
			hasSettings = true;
		} catch (UnsupportedOperationException e) {
			// fail silently.  PN0 is not applicable or supported.
		} 
		
		return hasSettings;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Settings");
        View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_app_ftr_setting);
        setContentView(contentView);
        // This must be assigned before createContentBodyView runs, since addPn0 adds its text and
        // toggle to this container.
        contentBodyView = (LinearLayout) findViewById(R.id.view_list);
        createContentBodyView();
        
    }
	
	/**
	 * Creates setting content body 
	 */
	private void createContentBodyView () {
		// Push Notification
		addPn0();
	}
	
	private void addPn0 () {
		
		final AppFtrPrefWrapper appFtrPrefWrapper = new AppFtrPrefWrapper(this);
		
		// When PN0 is unsupported, disablePn0 runs and the screen is left with no toggle at all.
		try {
			AppUtils.checkPn0(this);
		} catch (UnsupportedOperationException e) {
			
			// PN0 is not applicable or supported.
			AppUtils.disablePn0(this);		
			return;
		} 
		
		TextView textView = new TextView(this);
	    textView.setText("Push Notifications");
	    textView.setTextColor(getResources().getColor(R.color.black));
	    
	    final ToggleButton toggleButton = new ToggleButton(this);
	    
	    contentBodyView.addView(textView);
	    contentBodyView.addView(toggleButton);
	    // The toggle starts from the stored preference rather than from its own default state.
	    toggleButton.setChecked(appFtrPrefWrapper.isEnablePushNotification());
	    
	    toggleButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				
				// ToggleButton has already flipped its checked state when onClick runs, so
				// isChecked gives the value the user just chose.
				if (NetworkUtil.isDataConnectionAvailable(AppFtrSettingActivity.this)) {
					boolean on = toggleButton.isChecked();
					appFtrPrefWrapper.startEdit();
					appFtrPrefWrapper.setEnablePushNotification(on);
					appFtrPrefWrapper.commit();
					
					// Registration follows the value read back from the preference: on registers
					// with the sender id from the asset config, off unregisters.
					if(appFtrPrefWrapper.isEnablePushNotification()) {
						GCMRegistrar.register(AppFtrSettingActivity.this, new AssetHelper(AppFtrSettingActivity.this).openPn0GcmCfgXml().getSenderId());
					} else {
						GCMRegistrar.unregister(AppFtrSettingActivity.this);
					}
				} else {
					DialogUtils.newMessageAlertDialog(AppFtrSettingActivity.this, "No network connection.  Please connect and try again.", true).show(); 
					// With no connection nothing is saved, and the toggle is reset to the stored
					// value so the screen does not show an unsaved change.
					toggleButton.setChecked(appFtrPrefWrapper.isEnablePushNotification());
				}
			}
		});        
	}
}
