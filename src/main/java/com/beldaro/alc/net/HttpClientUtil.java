/*
 * Single factory point for the HTTP client, so no two callers ever share one client or its
 * settings.
 */
package com.beldaro.alc.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientUtil {

	/**
	 * A new client on each call, so timeouts set on its params affect only that caller.
	 */
	public static HttpClient getHttpClient() {
		return new DefaultHttpClient();
	}
	
}
