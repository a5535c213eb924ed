/*
 * Gives subclasses one way to call the app-builder server: the scheme, host and port come from app
 * resources, each request is a GET on a path under PATH, and a NodeParser parses the answer text.
 * Each layer builds on the one below. The plain executeGet fetches, the parsing executeGet adds
 * the parse, and executeGetById adds turning a 404 into ObjectNotFoundException.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.R;
import com.beldaro.alc.net.HttpClientUtil;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.ObjectNotFoundException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;

/**
 * Base for the app-builder server's REST clients; the sms_rs_* settings name the server. Each
 * call is a GET that answers XML. A status of 300 or above, or a server that cannot be reached, is
 * thrown as HttpResponseException.
 */
public abstract class SmsRS extends RestService {

	/**
	 * Prefix of every request path; subclasses append their resource, for example "app/" + appId +
	 * "/andrdVersionCheck0".
	 */
	protected static final String PATH = "/smsrs/rest-srv/";

	public SmsRS(Context context) {
		super(context);
	}

	@Override
	protected String newScheme(Context context) {
		return context.getString(R.string.sms_rs_scheme);
	}

	@Override
	protected String newHost(Context context) {
		return context.getString(R.string.sms_rs_host);
	}

	@Override
	protected int newPort(Context context) {
		return context.getResources().getInteger(R.integer.sms_rs_port);
	}

	/**
	 * @param qparams the query parameters, or null
	 */
	protected String executeGet(String path, List<NameValuePair> qparams) throws HttpResponseException {
		try {
			// With null qparams the query is null, so the URL carries no "?"; otherwise the
			// parameters are encoded as UTF-8.
			String reqUrl = URIUtils.createURI(scheme, host, port, path,
					qparams == null ? null : URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			HttpResponse httpResp = HttpClientUtil.getHttpClient().execute(new HttpGet(reqUrl));
			return (new BasicResponseHandler()).handleResponse(httpResp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			// the server could not be reached
			throw new HttpResponseException(HttpStatus.SC_SERVICE_UNAVAILABLE, String.valueOf(e));
		}
	}

	protected <X> X executeGet(String path, List<NameValuePair> qparams, NodeParser<X> nodeParser)
			throws HttpResponseException {
		String httpRespStr = executeGet(path, qparams);
		// The answer text is turned back into UTF-8 bytes for the DOM parser.
		return new DomParser<X>(new ByteArrayInputStream(httpRespStr.getBytes(StandardCharsets.UTF_8)),
				nodeParser).parse();
	}

	/**
	 * Gets one object by the path that names it; a 404 answer means that it is not there.
	 */
	protected <X> X executeGetById(String path, NodeParser<X> nodeParser)
			throws ObjectNotFoundException, HttpResponseException {
		try {
			return executeGet(path, null, nodeParser);
		} catch (HttpResponseException e) {
			// Only a 404 changes type; any other status, including the 503 for an unreachable
			// server, passes through unchanged.
			if (e.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
				throw new ObjectNotFoundException(path);
			}
			throw e;
		}
	}

}
