/*
 * Adds a device check to the sign-in of AbsCdaRsProxy: activate fetches the account's activation
 * code over the signed-in session and compares it with the device's code.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.DrmGetActivationCodeResponse;
import com.beldaro.cda.rsclient.xstream.CdaRsXStream;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.BasicResponseHandler;

/**
 * The proxy for apps that run only on an activated device: after signing in it asks the DRM
 * service for the activation code issued to the account, and the device's code must match it.
 */
public class CdaRsActivationProxy extends AbsCdaRsProxy {

	private static final String LOG_TAG = CdaRsActivationProxy.class.getSimpleName();

	public CdaRsActivationProxy(Context context, CdaCredentials credentials, String scheme, String host, int port) {
		super(context, credentials, scheme, host, port);
	}

	@Override
	boolean activate(String activationCode) {
		try {
			HttpGet httpGet = new HttpGet(URIUtils.createURI(scheme, host, port,
					"/cdars/rest-srv/secure/drm/activationCode", null, null));
			// Uses the proxy's cookie store, so the request carries the session created by the
			// sign-in.
			HttpResponse httpResp = newHttpClient(cookieStore).execute(httpGet);
			// BasicResponseHandler throws HttpResponseException for a status of 300 or above. That
			// exception is an IOException, so it leaves here wrapped in a RuntimeException.
			String xml = new BasicResponseHandler().handleResponse(httpResp);
			DrmGetActivationCodeResponse resp = (DrmGetActivationCodeResponse) CdaRsXStream.getInstance().fromXML(xml);
			// A null device code never matches, even when the server also returns null.
			return activationCode != null && activationCode.equals(resp.getActivationCode());
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}
}
