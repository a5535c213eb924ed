/*
 * On successful startup it opens Main_60, then finishes itself so it is not left on the back
 * stack.
 */
package com.beldaro.smob.android.app;

import com.beldaro.smalc.app.startup.AbsStartupActivity;

public class StartupActivity extends AbsStartupActivity
{
	@Override
	protected void onSuccess()
	{
		Main_60.startActivityFrom(this);
		finish();
	}

}
