package com.beldaro.cda.android.app;

import android.app.Activity;

/**
 * A screen that needs a signed-in client-data session: it opens the login screen when the session
 * cannot be had.
 */
public abstract class LoginReqActivity extends Activity {

	public abstract void startLoginActivityForResult();
}
