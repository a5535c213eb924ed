/*
 * Shows the app contact profile's name and main description as a small HTML page in a web view. It
 * gets the profile from AppHelper and prepares its description attribute. It then inflates the
 * layout with the custom background helper, fills the "About" template and loads the result into
 * the web view.
 */
package com.beldaro.smalc.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfileDescription;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.text.MessageFormat;

public class ViewAppContactProfileDescrActivity
	extends AppSessionActivity
{
	//====================================================================================================
	// statics
	
	private static final String encoding = "utf-8";
	private static final String mimeType = "text/html";

	//====================================================================================================
	// implementation
	
	@Override
	public void onCreate(
		Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
    	Profile profile = new AppHelper(this).getAppContactProfile();
    	// Runs before ProfileDeco reads the main description, so whatever init prepares for the
    	// DESCRIPTION attribute is in place when that read happens.
    	Profile.init(profile, this, Profile.OutriggerAttribute.DESCRIPTION);
    	
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_simple_webview);
		this.setContentView(contentView);
		
		WebView wv = (WebView)findViewById(R.id.view_content);
		
    	// compose content
    	
		String pageTemplate = "<b>About:&nbsp;&nbsp;</b>{0}<br /><br />{1}";

    	ProfileDescription profileDescription = new ProfileDeco(profile).getMainProfileDescription();
    	// With no main description the second placeholder becomes an empty string, so the page
    	// shows only the "About:" heading and the name.
    	String description = "";
    	if( profileDescription != null )
    		description = profileDescription.getDescription();
    	
		// MessageFormat puts the profile name in {0} and the description in {1} as they are, so
		// HTML tags in either are rendered by the web view.
		String data = MessageFormat.format(pageTemplate, profile.getName(), description);
		
		// Percent-encoded so that loadData does not read '#', '%' or '?' in the text as URL syntax.
		wv.loadData(Uri.encode(data), mimeType, encoding);
	}

}
