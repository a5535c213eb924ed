/*
 * Fetches one client-data profile by id: it builds the secure profile URL from the inherited
 * scheme, host and port, then passes it with a DOM parser to CdaRS's proxy-backed request helper.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.ProfileNodeParser;

import java.net.URISyntaxException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;

public class ProfileRS extends CdaRS {

	public ProfileRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyClass) {
		super(context, credentials, proxyClass);
	}

	public ProfileDTO getProfile(Long profileId) throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		try {
			// The id is appended to the path with no query or fragment, e.g. id 42 gives
			// /cdars/rest-srv/secure/profile/42, and a null id gives
			// /cdars/rest-srv/secure/profile/null.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/profile/" + profileId,
					null, null).toString();
			return executeRequestProxy(reqUrl, new DomParser<ProfileDTO>(new ProfileNodeParser()));
		} catch (URISyntaxException e) {
			// Rethrown unchecked, so callers see only the declared sign-in and HTTP exceptions.
			throw new RuntimeException(e);
		}
	}
}
