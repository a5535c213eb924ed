/*
 * Base for REST clients of one server that send Apache HttpClient requests and return parsed
 * objects or raw text. One path goes through a CdaRsProxy instance, built by reflection from a
 * class given to the constructor and sharing the inherited scheme, host and port; it is used by
 * execute with one argument, executeRequestProxy and executePostRequestProxy. The other path, used
 * by executeGet and the execute overloads taking a timeout or an HttpClient, uses a client from
 * HttpClientUtil and never touches the proxy. newHost, newPort and newScheme read the server
 * settings from Android resources.
 */
package com.beldaro.cda.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.HttpClientUtil;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class CdaRS extends RestService {
	private static final String LOG_TAG = CdaRS.class.getSimpleName();
	/**
	 * Set only by the three-argument constructor; it stays null when the Context-only constructor
	 * is used, so the proxy path then has no proxy to call.
	 */
	protected CdaRsProxy cdaRsProxy;
	
	public CdaRS(Context context, CdaCredentials cdaCredentials, Class<? extends CdaRsProxy> cdaRsProxyClass) {
		super(context);
		//init the proxy. Using the DI pattern.
		try {
			// The proxy class must declare a public constructor with exactly these parameter
			// types, the last one primitive int; getConstructor finds no match for a constructor
			// that takes an Integer or long port.
			Class<?>[] paramTypes = { Context.class, CdaCredentials.class, String.class, String.class, Integer.TYPE };
			Constructor<? extends CdaRsProxy> proxyConstr = cdaRsProxyClass.getConstructor(paramTypes);
			// scheme, host and port are inherited fields read after super(context) has returned;
			// newInstance unboxes the Integer port to match Integer.TYPE.
			Object[] args = { context, cdaCredentials, scheme, host, port };
			this.cdaRsProxy = proxyConstr.newInstance(args);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}
	
	public CdaRS(Context context) {
		super(context);
	}
	
	@Override
	protected String newHost(Context context) {
		return context.getString(R.string.cda_rs_host);
	}

	@Override
	protected int newPort(Context context) {
		return context.getResources().getInteger(R.integer.cda_rs_port);
		
	}

	@Override
	protected String newScheme(Context context) {
		return context.getString(R.string.cda_rs_scheme);
	}

	/**
	 * Disabled.
	 */
	@Override
	public <X> X executeRequest(String requestUrlStr, AbstractParser<X> requestParser) {
		throw new UnsupportedOperationException();
	}
	
	public HttpResponse execute(HttpRequestBase httpRequestBase) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		HttpResponse httpResp;
		try {
			httpResp = cdaRsProxy.execute(httpRequestBase);
			int statusCode = httpResp.getStatusLine().getStatusCode();
			// Only status 200 passes; any other, including 201 or 204, becomes an
			// HttpResponseException with an empty message, which the catch below logs with its
			// status code before rethrowing.
			if (statusCode != HttpStatus.SC_OK) {
				throw new HttpResponseException(statusCode, "");
			} else {
				return httpResp;
			}
		} catch (FailedLoginException e) {
			throw e;
		} catch (FailedActivationException e) {
			throw e;
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		}
	}
	
	public <X> X executeRequestProxy(String requestUrlStr, AbstractParser<X> parser) 
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException  {
		X respObj;
		try {
			// The URL object is built only to check the string's syntax; a malformed string
			// surfaces as a RuntimeException wrapping MalformedURLException.
			URL url = new URL(requestUrlStr);
			HttpGet httpGet = new HttpGet(url.toString());
			final HttpResponse httpResp = cdaRsProxy.execute(httpGet);
			// No status check happens here; BasicResponseHandler inside handleHttpResponse throws
			// HttpResponseException for any status of 300 or more, so 2xx codes other than 200 are
			// parsed too.
			respObj = handleHttpResponse(httpResp, parser);
		} catch (FailedLoginException e) {
			throw e;
		} catch (FailedActivationException e) {
			throw e;
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return respObj;
	}
	
	public <X> X executePostRequestProxy(String requestUrlStr, HttpEntity httpEntity, AbstractParser<X> parser) 
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException  {
		X respObj;
		try {
			URL url = new URL(requestUrlStr);
			HttpPost httpPost = new HttpPost(url.toString());
			httpPost.setEntity(httpEntity);
			final HttpResponse httpResp = cdaRsProxy.execute(httpPost);
			respObj = handleHttpResponse(httpResp, parser);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return respObj;
	}
	
	/**
	 * DANGER: only use this method if you don't care about the headers in the response.
	 */
	private <X> X handleHttpResponse(final HttpResponse httpResp, AbstractParser<X> parser)  throws HttpResponseException, IOException {
		
		// The whole body is buffered as a String and re-encoded as UTF-8 bytes, so the parser
		// reads from memory rather than from the network stream.
		String httpRespStr = (new BasicResponseHandler()).handleResponse(httpResp);
		InputStream inputStream = new ByteArrayInputStream(httpRespStr.getBytes("UTF-8"));
		parser.setInputStream(inputStream);
		X respObj = parser.parse();
		inputStream.close();
		return respObj;
	}

	/**
	 * This is an simply http get returning the response string.  There's no parsing
	 * involved.  
	 */
	public String executeGet(String requestUrlStr, int httpConnReadTimeout) throws HttpResponseException {
		String httpRespStr;
		try {
			URL url = new URL(requestUrlStr);
			HttpGet httpGet = new HttpGet(url.toString());
			// Goes through HttpClientUtil instead of cdaRsProxy; httpConnReadTimeout is in
			// milliseconds and is applied by the overload below.
			HttpResponse httpResp = execute(httpGet, httpConnReadTimeout);
			httpRespStr = (new BasicResponseHandler()).handleResponse(httpResp);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return httpRespStr;
	}
	

	public HttpResponse execute(HttpRequestBase httpRequestBase, int httpConnTimeout) throws HttpResponseException {
		HttpClient httpClient = HttpClientUtil.getHttpClient();
		applyTimeout(httpClient, httpConnTimeout);		

		return execute(httpClient, httpRequestBase);
	}

	private void applyTimeout(HttpClient httpClient, int httpConnTimeout) {
		final HttpParams httpParams = httpClient.getParams();
		// The same millisecond value bounds connecting, waiting between reads and waiting for a
		// pooled connection; for example 15000 gives 15 seconds for each. The params are changed
		// on the client object itself, so they remain set on it after the call.
		HttpConnectionParams.setConnectionTimeout(httpParams, httpConnTimeout);		
		HttpConnectionParams.setSoTimeout(httpParams, httpConnTimeout);
		ConnManagerParams.setTimeout(httpParams, httpConnTimeout);
	}
	
	public HttpResponse execute(HttpClient httpClient, HttpRequestBase httpRequestBase) throws HttpResponseException {
		try {
			HttpResponse httpResp = httpClient.execute(httpRequestBase);
			// On 401 the first response's content is closed to release its connection, then the
			// same request object is sent a second time; that second response is returned whatever
			// its status, with no further check here.
			if(httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
                httpResp.getEntity().getContent().close();
				// try again once ...
				httpResp = httpClient.execute(httpRequestBase);
			}
			
			return httpResp;
		} catch (ClientProtocolException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} 
	}
}
