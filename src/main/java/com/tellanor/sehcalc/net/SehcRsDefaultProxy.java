/*
 * Sends requests to the survey server with a fresh HttpClient each time but one static cookie
 * store, so the session from one login is shared by every client and proxy in the process. execute
 * sends the request, and on 401 it drains the body, calls login and sends the same request once
 * more. The second answer is returned whatever its status. login first GETs the login page so the
 * server sets a cookie, then posts the credentials and maps 401, 403 and any other status but 200
 * to exceptions.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.tellanor.sehc.common.client.SehcConstants;
import com.tellanor.sehcalc.model.UserStatusException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Sends the survey server's requests with one shared session cookie. A 401 signs in once with the
 * credentials (none given: an empty user) and sends the request again; no activation is needed.
 */
public class SehcRsDefaultProxy {

	/**
	 * Static and public, so every client from newHttpClient uses this one store, and clearing it
	 * drops the session for all of them.
	 */
	public static CookieStore cookieStore = new DefaultHttpClient().getCookieStore();

	/**
	 * Used for both the connect and the socket read timeout, in milliseconds, so 30000 is 30
	 * seconds.
	 */
	public final static int CONN_TIMEOUT = 30000;

	protected Context context;

	protected CdaCredentials credentials;

	protected String scheme;

	protected String host;

	protected int port;

	/**
	 * SehcRS calls this constructor by reflection with exactly these five parameter types, so the
	 * list must not change.
	 */
	public SehcRsDefaultProxy(Context context, CdaCredentials credentials, String scheme, String host, int port) {
		this.context = context;
		this.credentials = credentials;
		this.scheme = scheme;
		this.host = host;
		this.port = port;
	}

	/**
	 * A server that cannot be reached is reported as 503, like any other server error.
	 */
	public HttpResponse execute(HttpRequestBase httpRequestBase) throws FailedLoginException, HttpResponseException,
			UserStatusException {
		try {
			HttpResponse httpResp = newHttpClient().execute(httpRequestBase);
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				// The 401 body is consumed so its stream is closed before login opens new
				// connections.
				EntityUtils.consume(httpResp.getEntity());
				login(credentials);
				// A second 401 is not retried; it is returned, and BasicResponseHandler in SehcRS
				// then throws it as HttpResponseException.
				httpResp = newHttpClient().execute(httpRequestBase);
			}
			return httpResp;
		} catch (HttpResponseException e) {
			// Caught first because HttpResponseException is an IOException and would otherwise
			// become a 503.
			throw e;
		} catch (IOException e) {
			// Timeouts and unreachable hosts end here. For example, a 30 second connect timeout
			// gives status 503 with the exception message, or the text null when the exception has
			// no message.
			throw new HttpResponseException(HttpStatus.SC_SERVICE_UNAVAILABLE, String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Fetches the login page for a session cookie, then posts the user name and password: 401 means
	 * wrong credentials, 403 a user whose status allows no session.
	 */
	public void login(CdaCredentials credentials) throws FailedLoginException, HttpResponseException,
			UserStatusException, IOException {
		if (credentials == null) {
			// Login is still attempted with three empty arguments, and the server's status decides
			// the outcome.
			credentials = new CdaCredentials("", "", "");
		}
		String userName = credentials.getUserName();
		String password = credentials.getPassword();
		try {
			HttpClient httpClient = newHttpClient();
			// This GET only serves to get the session cookie into the shared store, and its body
			// is discarded.
			EntityUtils.consume(httpClient.execute(new HttpGet(URIUtils.createURI(scheme, host, port,
					SehcConstants.SEHC_MOBILE_LOGIN_PAGE_PATH, null, null))).getEntity());

			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("j_username", userName));
			qparams.add(new BasicNameValuePair("j_password", password));
			// Tells the server, as the text true or false, whether the password is already
			// encrypted.
			qparams.add(new BasicNameValuePair("e", String.valueOf(credentials.isPasswordEncrypted())));
			URI uri = URIUtils.createURI(scheme, host, port, SehcConstants.SEHC_MOBILE_LOGIN_SRV_PATH,
					null, null);
			HttpPost httpPost = new HttpPost(uri);
			httpPost.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = httpClient.execute(httpPost);
			// The body is dropped, because only the status decides the outcome.
			EntityUtils.consume(httpResp.getEntity());
			int statusCode = httpResp.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
				throw new FailedLoginException(userName, password);
			} else if (statusCode == HttpStatus.SC_FORBIDDEN) {
				throw new UserStatusException(userName);
			} else if (statusCode != HttpStatus.SC_OK) {
				// Any other status, for example 302 or 500, becomes HttpResponseException with an
				// empty reason.
				throw new HttpResponseException(statusCode, "");
			}
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call makes a new client, and the two timeouts and the cookie store are the only
	 * settings applied to it.
	 */
	public static DefaultHttpClient newHttpClient() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, CONN_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, CONN_TIMEOUT);
		httpClient.setCookieStore(cookieStore);
		return httpClient;
	}

}
