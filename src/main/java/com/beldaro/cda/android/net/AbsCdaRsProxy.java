/*
 * Wraps a shared Apache HttpClient cookie session for the cdars server and logs in again on
 * demand. execute sends a request, and on a 401 it fetches a fresh login cookie, posts the
 * credentials, and sends the same request once more. Every client built by newHttpClient shares
 * one static cookie store, so the session cookie set during login is seen by all later requests
 * from any proxy instance. Subclasses supply activate and getLogTag. A login counts as successful
 * only after activation passes, and only then is the login result saved and put in CdaAppData.
 */
package com.beldaro.cda.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.LoginResultNodeParser;
import com.beldaro.cda.android.storage.LoginResultFileHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public abstract class AbsCdaRsProxy implements CdaRsProxy {

	protected Context context;

	protected CdaCredentials credentials;

	protected String scheme;

	protected String host;

	protected int port;

	public AbsCdaRsProxy(Context context, CdaCredentials credentials,
			String scheme, String host, int port) {
		super();
		this.context = context;
		this.credentials = credentials;
		this.scheme = scheme;
		this.host = host;
		this.port = port;
	}

	/**
	 * This store is static and shared by all instances and threads. Clients created per request
	 * stay in one server session only because they all use this store.
	 */
	public static CookieStore cookieStore = new DefaultHttpClient()
			.getCookieStore();

	public static final String LOGIN_RESP_FILE = "cdars_login_resp";

	/**
	 * The value is in milliseconds. newHttpClient uses it for the connect timeout, the socket read
	 * timeout and the wait for a pooled connection.
	 */
	public final static int CONN_TIMEOUT = 30000;

	/**
	 * Sends the request once. On a 401 it logs in again and resends it exactly once, and a second
	 * 401 is returned to the caller as a normal response. Network and protocol errors become
	 * RuntimeException, and AccountLockedException from doLogin propagates as declared.
	 */
	@Override
	public HttpResponse execute(HttpRequestBase httpRequestBase)
			throws FailedLoginException, HttpResponseException,
			FailedActivationException, AccountLockedException {
		HttpResponse httpResp;
		try {
			HttpClient httpClient = newHttpClient(cookieStore);
			httpResp = httpClient.execute(httpRequestBase);
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				// Closing the unread body releases the connection before the next requests are
				// made.
				httpResp.getEntity().getContent().close();
				requestLoginCookie();
				doLogin(credentials);
				httpClient = newHttpClient(cookieStore);
				// A new client is built on the same cookie store, so the retry carries the session
				// cookie set during login.
				httpResp = httpClient.execute(httpRequestBase);
			}
		} catch (FailedLoginException e) {
			throw e;
		} catch (FailedActivationException e) {
			throw e;
		} catch (HttpResponseException e) {
			throw e;
		} catch (ClientProtocolException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return httpResp;
	}

	/**
	 * A GET of the login page leaves the server's session cookie in the shared store, which the
	 * credential POST in doLogin then needs. BasicResponseHandler throws HttpResponseException for
	 * a status of 300 or more. Since that is an IOException, it reaches the caller here as a
	 * RuntimeException.
	 */
	protected void requestLoginCookie() {
		try {
			URI uri = URIUtils.createURI(scheme, host, port,
					"/cdars/login/MobileLogin.jsp", null, null);
			if (Log.isLoggable(getLogTag(), Log.DEBUG)) {
				Log.d(getLogTag(), "Requesting Login Cookie from "
						+ uri.toString());
			}
			HttpGet httpGet = new HttpGet(uri);
			HttpClient httpClient = newHttpClient(cookieStore);
			HttpResponse httpResp = httpClient.execute(httpGet);
			new BasicResponseHandler().handleResponse(httpResp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Posts the username, password and encryption flag, which is sent as "true" or "false", as a
	 * UTF-8 form to the login servlet. It then parses the XML reply into a LoginResult.
	 */
	protected void doLogin(CdaCredentials credentials)
			throws FailedLoginException, HttpResponseException,
			FailedActivationException, AccountLockedException {
		// Null credentials are sent as empty strings. In that case a 401 surfaces as
		// FailedLoginException and not as a NullPointerException.
		if (credentials == null) {
			credentials = new CdaCredentials("", "", "");
		}
		String userName = credentials.getUserName();
		String password = credentials.getPassword();
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("j_username", userName));
			qparams.add(new BasicNameValuePair("j_password", password));
			qparams.add(new BasicNameValuePair("e", String.valueOf(credentials
					.isPasswordEncrypted())));
			URI uri = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/srv/MobileLoginSrv",
					null,
					null);
			if (Log.isLoggable(getLogTag(), Log.DEBUG)) {
				Log.d(getLogTag(), "Posting to " + uri.getScheme() + "://"
						+ uri.getAuthority() + uri.getPath());
			}
			HttpPost httpPost = new HttpPost(uri);
			httpPost.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpClient httpClient = newHttpClient(cookieStore);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				// The body is consumed so that the connection is released before
				// FailedLoginException is thrown.
				EntityUtils.consume(httpResp.getEntity());
				throw new FailedLoginException(userName, password);
			}
			String loginResultXml = new BasicResponseHandler()
					.handleResponse(httpResp);
			DomParser<LoginResult> loginResultParser = new DomParser<LoginResult>(
					new ByteArrayInputStream(loginResultXml.getBytes()),
					new LoginResultNodeParser());
			LoginResult loginResult = loginResultParser.parse();
			// Any account status other than OK stops the login with AccountLockedException, before
			// activation is tried.
			if (!loginResult.getAccountStatus().equals(AccountStatus.OK)) {
				throw new AccountLockedException(loginResult.getAccountId(),
						loginResult.getAccountStatus());
			}
			if (!activate(credentials.getActivationCode())) {
				throw new FailedActivationException();
			}
			// Saving and publishing the login result come after all three checks. A failed login,
			// a locked account or a failed activation therefore leaves the previously stored
			// result untouched.
			new LoginResultFileHelper(context).writeLoginResult(loginResultXml);
			CdaAppData.instance.setLoginResult(loginResult);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A full login must fetch the cookie first, then post the credentials.
	 */
	public void login(CdaCredentials credentials) throws FailedLoginException,
			HttpResponseException, FailedActivationException,
			AccountLockedException {
		requestLoginCookie();
		doLogin(credentials);
	}

	/**
	 * The shared store replaces the client's own store, so cookies persist across clients. Passing
	 * null keeps the new client's private, empty store.
	 */
	public static DefaultHttpClient newHttpClient(CookieStore cookieStore) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, CONN_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, CONN_TIMEOUT);
		ConnManagerParams.setTimeout(params, CONN_TIMEOUT);
		if (cookieStore != null) {
			httpClient.setCookieStore(cookieStore);
		}
		return httpClient;
	}

	abstract boolean activate(String activationCode);

	public abstract String getLogTag();

}
