/*
 * Base of the survey server REST clients. It reads scheme, host and port from Android resources
 * through RestService hooks and builds a proxy of the given class by reflection. Every request of
 * a subclass goes through executeRequestProxy, which sends via that proxy, reads the body as a
 * string, checks the status and feeds UTF-8 bytes to the parser.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.cda.android.net.CdaCredentials;
import com.tellanor.sehcalc.R;
import com.tellanor.sehcalc.model.UserStatusException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.BasicResponseHandler;

/**
 * Base for the survey server's REST clients, on the sehc_rs_* settings. Requests go through the
 * proxy that the constructor builds from the given class (DI pattern, as in CdaRS).
 */
public abstract class SehcRS extends RestService {

	/**
	 * Built once per client in the constructor, from the values present after super(context).
	 */
	protected SehcRsDefaultProxy proxy;

	/**
	 * The proxy class needs a public constructor (Context, CdaCredentials, String, String, int).
	 */
	public SehcRS(Context context, CdaCredentials credentials, Class<? extends SehcRsDefaultProxy> proxyClass) {
		// Runs first, so the scheme, host and port handed to the proxy are the ones RestService
		// holds after construction.
		super(context);
		try {
			proxy = proxyClass.getConstructor(Context.class, CdaCredentials.class, String.class, String.class,
					Integer.TYPE).newInstance(context, credentials, scheme, host, port);
		} catch (Exception e) {
			// Any reflection failure, for example a proxy class without the five-argument
			// constructor, becomes a RuntimeException.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected String newScheme(Context context) {
		// Each hook reads one sehc_rs_* resource, and the port is read as an integer resource.
		return context.getString(R.string.sehc_rs_scheme);
	}

	@Override
	protected String newHost(Context context) {
		return context.getString(R.string.sehc_rs_host);
	}

	@Override
	protected int newPort(Context context) {
		return context.getResources().getInteger(R.integer.sehc_rs_port);
	}

	/**
	 * A status of 300 or above throws HttpResponseException; any other body is parsed.
	 */
	protected <X> X executeRequestProxy(HttpRequestBase httpRequestBase, AbstractParser<X> parser)
			throws FailedLoginException, HttpResponseException, UserStatusException {
		HttpResponse httpResp = proxy.execute(httpRequestBase);
		try {
			// The body is read fully into a string and then re-encoded as UTF-8 bytes for the
			// parser.
			String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
			parser.setInputStream(new ByteArrayInputStream(httpRespStr.getBytes("UTF-8")));
			return parser.parse();
		} catch (HttpResponseException e) {
			// Rethrown before the IOException branch, because HttpResponseException is itself an
			// IOException and would otherwise be wrapped.
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
