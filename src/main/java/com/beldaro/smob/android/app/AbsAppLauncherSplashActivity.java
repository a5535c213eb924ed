/*
 * Picks one of two splash layouts from a boolean string resource and fills in its views. The
 * custom layout only gets a powered-by logo, while the default layout also shows the application
 * icon, the app title and a loading message. initView is the single entry point, overriding
 * AbsSplashActivity.
 */
package com.beldaro.smob.android.app;

import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.smob.android.R;

public abstract class AbsAppLauncherSplashActivity extends AbsSplashActivity
{

	@Override
	protected void initView()
	{
		// Boolean.parseBoolean returns true only for "true" in any letter case; any other value
		// selects the default splash.
		if(Boolean.parseBoolean(this.getString(R.string.app_use_splash)))
		{
			useCustomSplashScreen();
		}
		else
		{
			useDefaultSplashScreen();
		}
	}

	private void useCustomSplashScreen()
	{
		this.setContentView(R.layout.smalc_custom_splash);
		
		ImageView poweredByImageView = (ImageView) this.findViewById(R.id.smalc_iv_powered_by_icon_id);
		// Both layouts use the same powered-by view id, but the custom splash gets a different
		// logo drawable from the default one.
		poweredByImageView.setImageResource(R.drawable.smalc_powered_by_logo2);
	}

	private void useDefaultSplashScreen()
	{
		this.setContentView(R.layout.smalc_app_launcher_splash);
		
		ImageView appIconImageView = (ImageView) this.findViewById(R.id.smalc_iv_splash_icon_id);
		// The icon comes from the installed application at runtime, not from a fixed drawable.
		appIconImageView.setImageDrawable(AppUtil.getApplicationIcon(this));
		
		TextView appTitleTextView = (TextView) this.findViewById(R.id.smalc_tv_app_title_id);
		appTitleTextView.setText( this.getString(R.string.app_title));

		TextView loadingMsgTextView = (TextView) this.findViewById(R.id.smalc_tv_loading_message_id);
		loadingMsgTextView.setText("Loading...");
		
		ImageView poweredByImageView = (ImageView) this.findViewById(R.id.smalc_iv_powered_by_icon_id);
		poweredByImageView.setImageResource(R.drawable.smalc_powered_by_logo);

	}

	
}
