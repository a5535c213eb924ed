/*
 * Fetches a sign-in-protected image over HTTP and turns it into a Drawable. Each call builds a new
 * CdaRsDefaultProxy from the stored credentials and the scheme, host and port resources, so the
 * proxy can sign in before the GET. A response that is not 200 and every caught failure end in
 * null; only FailedLoginException reaches the caller.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class CdaWidgetUtils {
	private static final String LOG_TAG = "cda.CdaWidgetUtils";

	/**
	 * Loads an image that the client-data server serves only to a signed-in session (a profile
	 * photo, a file icon). Runs on the calling thread. A blank URI, an image that is not there or
	 * cannot be read gives null, which the lists show as the transparent placeholder.
	 */
	public static Drawable getSecureDrawable(Context context, String uriString) throws FailedLoginException {
		if (StringUtils.isBlank(uriString)) {
			return null;
		}
		try {
			// Credentials come from CdaAppData on every call, and no proxy is kept between calls.
			HttpResponse resp = new CdaRsDefaultProxy(context, CdaAppData.instance.getCredentials(context),
					context.getString(R.string.cda_rs_scheme), context.getString(R.string.cda_rs_host),
					context.getResources().getInteger(R.integer.cda_rs_port)).execute(new HttpGet(uriString));
			// Any status other than 200, e.g. 404 or 500, gives null; the entity is consumed first
			// so that its content is released.
			if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				EntityUtils.consume(resp.getEntity());
				return null;
			}
			InputStream in = resp.getEntity().getContent();
			try {
				// uriString serves only as the drawable's source name; a null result means the
				// bytes could not be decoded as an image.
				return Drawable.createFromStream(in, uriString);
			} finally {
				// Closing in finally releases the stream even when decoding throws.
				in.close();
			}
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, uriString, e);
		} catch (FailedActivationException e) {
			Log.e(LOG_TAG, uriString, e);
		} catch (AccountLockedException e) {
			Log.e(LOG_TAG, uriString, e);
		} catch (IOException e) {
			Log.e(LOG_TAG, uriString, e);
		}
		return null;
	}

}
