/*
 * Base for services that open a URL and pass the response stream to a parser. Subclasses supply
 * scheme, host and port through the abstract factory methods. The constructor calls these once,
 * before any subclass field initialisers run, and stores the values for building the base path.
 */
package com.beldaro.alc.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.parser.AbstractParser;

import java.io.InputStream;
import java.net.URL;

public abstract class RestService {
	
	protected String scheme;
	
	protected String host;
	
	protected int port;
	
	public RestService(Context context) {
		initFromContext(context);
	}
	
	protected abstract String newScheme(Context context);
	
	protected abstract String newHost(Context context);
	
	protected abstract int newPort(Context context);
	
	protected void initFromContext(Context context) {
		this.scheme = newScheme(context);
		this.host = newHost(context);
		this.port = newPort(context);
	}
		
	public String getBasePath() {
		return scheme + "://" + host + (port > 0 ? ":" + port : "");
	}
		
	/**
	 * Any failure, including a parse error, is logged and rethrown unchecked.
	 */
	public <X> X executeRequest(String requestUrlStr, AbstractParser<X> responseParser) {
		X result = null;
		try {
			URL url = new URL(requestUrlStr);
			// The parser gets the open stream; this method does not close it.
			InputStream inputStream = url.openConnection().getInputStream();
			responseParser.setInputStream(inputStream);
			result = responseParser.parse();
		}
		catch(Exception e) {
			Log.e(RestService.class.getName(), e.getMessage(), e);
			throw new RuntimeException(e);
		}
		return result;
	}

	public String getScheme() {
		return scheme;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}	
	
}
