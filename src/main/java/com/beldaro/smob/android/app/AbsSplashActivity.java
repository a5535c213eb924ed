/*
 * Calls initView once per creation, after the base Activity setup has run.
 */
package com.beldaro.smob.android.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * A splash screen: its view is set up when it is created.
 */
public abstract class AbsSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	protected abstract void initView();
}
