/*
 * Overrides only how the content view is built and leaves all login handling to LoginActivity.
 */
package com.beldaro.smalc.cda.app;

import android.view.View;

import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

/**
 * The client-data login screen of the app builder's template apps: shown with the app's
 * background, and each template offers its own sign-up.
 */
public abstract class TmplCdaLoginActivity extends LoginActivity {

	@Override
	protected void initContentView() {
		// CustomBackgroundHelper.inflate builds the cda_login layout with the app's background,
		// and that view becomes the entire content.
		setContentView(CustomBackgroundHelper.inflate(this, R.layout.cda_login));
	}

	/**
	 * Redeclared abstract so that every concrete template must supply its own sign-up handler.
	 */
	@Override
	protected abstract View.OnClickListener signUpClickListener();
}
