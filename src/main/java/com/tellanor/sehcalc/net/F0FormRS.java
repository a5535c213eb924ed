/*
 * Fetches one survey form by its published id with an HTTP GET and parses the XML answer into an
 * F0FormDTO using F0FormNodeParser. The request goes through executeRequestProxy, so it uses the
 * shared session cookie, and a 401 leads to one login and one retry.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.net.CdaCredentials;
import com.tellanor.sehc.common.client.SehcConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.net.URISyntaxException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;

/**
 * Reads survey forms from the survey server.
 */
public class F0FormRS extends SehcRS {

	public F0FormRS(Context context, CdaCredentials credentials, Class<? extends SehcRsDefaultProxy> proxyClass) {
		super(context, credentials, proxyClass);
	}

	/**
	 * The form with the given published id, with its pages, sections and components. An unknown
	 * id answers 404, thrown as HttpResponseException.
	 */
	public F0FormDTO getForm(String formPubId) throws FailedLoginException, HttpResponseException,
			UserStatusException {
		try {
			// formPubId is appended to the path unchanged, after SEHC_RS_CTX_PATH and /f0/form/.
			HttpGet httpGet = new HttpGet(URIUtils.createURI(scheme, host, port, SehcConstants.SEHC_RS_CTX_PATH
					+ "/f0/form/" + formPubId, null, null));
			return executeRequestProxy(httpGet, new DomParser<F0FormDTO>(new F0FormNodeParser()));
		} catch (URISyntaxException e) {
			// A bad URI comes from configuration or the id, and it is surfaced unchecked.
			throw new RuntimeException(e);
		}
	}

}
