/*
 * Shows an error screen with a warning icon and the message from the launching intent's "message"
 * extra, rendered by a WebView as UTF-8 HTML. onCreate calls init, which sets the layout before
 * looking up views and then renders the message.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beldaro.alc.R;

import org.apache.commons.lang.StringUtils;

public class ErrorRenderActivity extends Activity
{
	public static final String ERROR_MESSAGE_KEY = "message";

	protected static final String encoding = "utf-8";
	protected static final String mimeType = "text/html";
	
	@Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
		init();
    }

	protected void init()
	{
		setContentView( R.layout.smalc_simple_error );
		
		ImageView iv = ( ImageView )findViewById( R.id.iv_error_icon_view_id );
		iv.setImageResource( R.drawable.alc_warning );
		
		renderMessage();
	}
	
	protected void renderMessage()
	{
		final String message = getIntent().getStringExtra( ERROR_MESSAGE_KEY );
		updateMessageWebView( message );
	}
	
	protected void updateMessageWebView( String message )
	{
		// A missing or empty extra loads nothing, so the WebView keeps its layout defaults.
		if( StringUtils.isNotEmpty( message ) )
		{
			WebView wv = ( WebView )findViewById( R.id.wv_error_message );
			wv.loadData( message, mimeType, encoding );
		}
	}
}
