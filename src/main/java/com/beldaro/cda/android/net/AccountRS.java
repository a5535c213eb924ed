/*
 * Builds the account-related REST URLs on the cdars server and gets typed results back. Secured
 * calls build a URL under /cdars/rest-srv/secure and pass it, with a DOM parser for the expected
 * XML, to the inherited executeRequestProxy. Those calls declare the login, activation and lock
 * exceptions. The two email helpers use the unsecured path instead. They fetch the XML with
 * executeGet and a longer timeout, then deserialize it through CdaRsXStream. URI syntax errors are
 * wrapped in RuntimeException throughout.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.AdmnAcctMobileFormAccessDtoNodeParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.parser.xml.ProfileNodeParser;
import com.beldaro.cda.rsclient.xstream.CdaRsXStream;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.sh.android.parser.xml.cmmn.RDMRGenReqNodeParser;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDTO;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AccountRS extends CdaRS {

	/**
	 * The value is 120000 milliseconds, the timeout given to executeGet for the email requests.
	 */
	private final static int TIMEOUT0 = 120000;

	public AccountRS(Context context) {
		super(context);
	}

	public AccountRS(Context context,
			CdaCredentials credentials,
			Class<? extends CdaRsProxy> proxyClass) {
		super(context, credentials, proxyClass);
	}

	/**
	 * Fetches one page of profiles that match the criteria. Every criteria field becomes a query
	 * parameter, together with the paging window, and the reply is parsed into a PagingLoadResult
	 * of ProfileDTO.
	 */
	public PagingLoadResult<ProfileDTO> getClientProfiles(String accountId,
			ProfileCriteriaDTO criteria, int pagingOffset, int pagingLimit)
			throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// criteria.getSearchType() must not be null, because name() is called on it directly.
			qparams.add(new BasicNameValuePair("psrchSrchMode", criteria.getSearchType().name()));
			qparams.add(new BasicNameValuePair("psrchName", criteria.getName()));
			qparams.add(new BasicNameValuePair("psrchAll", criteria.getAll()));
			qparams.add(new BasicNameValuePair("psrchTag", criteria.getTag()));
			qparams.add(new BasicNameValuePair("psrchExactTag", criteria.getExactTag()));
			qparams.add(new BasicNameValuePair("psrchDescr", criteria.getDescription()));
			qparams.add(new BasicNameValuePair("psrchNote", criteria.getNote()));
			qparams.add(new BasicNameValuePair("psrchPhone", criteria.getPhoneNumber()));
			qparams.add(new BasicNameValuePair("psrchFax", criteria.getFaxNumber()));
			qparams.add(new BasicNameValuePair("psrchEml", criteria.getEmail()));
			qparams.add(new BasicNameValuePair("psrchWebsite", criteria.getWebsite()));
			qparams.add(new BasicNameValuePair("psrchAddr", criteria.getAddress()));
			qparams.add(new BasicNameValuePair("psrchAddrCity", criteria.getAddressCity()));
			qparams.add(new BasicNameValuePair("psrchAddrState", criteria.getAddressState()));
			qparams.add(new BasicNameValuePair("psrchAddrZip", criteria.getAddressZipCode()));
			qparams.add(new BasicNameValuePair("psrchRltnshpType", criteria.getRelationshipType()));
			qparams.add(new BasicNameValuePair("psrchCompanyName", criteria.getCompanyName()));
			qparams.add(new BasicNameValuePair("psrchGroup", criteria.getGroup()));
			qparams.add(new BasicNameValuePair("psrchSortBy", criteria.getSortBy()));
			// A missing first-letter property is sent as an empty value, not left out.
			qparams.add(new BasicNameValuePair("psrchFbflProp", criteria.getFilterByFirstLetterProperty() == null ? "" : criteria.getFilterByFirstLetterProperty().name()));
			qparams.add(new BasicNameValuePair("psrchMyPeopleOnly", String.valueOf(criteria.isMyPeopleOnly())));		
			// For example, an offset of 20 with a limit of 10 adds pagingOffset=20&pagingLimit=10,
			// which asks for rows 20 to 29.
			qparams.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
			qparams.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
			// accountId goes into the path as given. The parameters are form-encoded as UTF-8 into
			// the query string.
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/account/" + accountId + "/profiles",
					URLEncodedUtils.format(qparams, "UTF-8"),
					null).toString();
			// The outer parser reads the paging envelope, and ProfileNodeParser reads each profile
			// element.
			DomParser<PagingLoadResult<ProfileDTO>> rsltsParser = new DomParser<PagingLoadResult<ProfileDTO>>(
					new PagingListLoadResultNodeParser(new ProfileNodeParser()));
			return executeRequestProxy(
					reqUrl, rsltsParser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches the profile of the account itself and parses it with the same profile parser that
	 * the list uses.
	 */
	public ProfileDTO getAccountProfile(String accountId)
			throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		try {
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/account/" + accountId
							+ "/profile", null, null).toString();
			DomParser<ProfileDTO> profileParser = new DomParser<ProfileDTO>(
					new ProfileNodeParser());
			return executeRequestProxy(
					reqUrl, profileParser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Takes no arguments, so the server works out which account is meant from the session.
	 */
	public AdmnAcctMobileFormAccessDTO getMobileFormAccess()
			throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		try {
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/account/getMobileFormAccess", null,
					null).toString();
			DomParser<AdmnAcctMobileFormAccessDTO> parser = new DomParser<AdmnAcctMobileFormAccessDTO>(
					new AdmnAcctMobileFormAccessDtoNodeParser());
			AdmnAcctMobileFormAccessDTO result = executeRequestProxy(
					reqUrl, parser);
			return result;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Like getMobileFormAccess, this is a GET with no parameters, and the reply is parsed into an
	 * RDMRGenReqDTO.
	 */
	public RDMRGenReqDTO useMobileFormTckt()
			throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		try {
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/account/useMobileFormTckt", null,
					null).toString();
			DomParser<RDMRGenReqDTO> parser = new DomParser<RDMRGenReqDTO>(
					new RDMRGenReqNodeParser());
			RDMRGenReqDTO result = executeRequestProxy(
					reqUrl, parser);
			return result;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The realm and the email address are sent as p1 and p2. It declares only
	 * HttpResponseException, because this call does not go through the proxy re-login path.
	 */
	public BasicRespDTO<String> emailUsername(String realm, String emailAddress)
			throws HttpResponseException {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p1", realm));	
			params.add(new BasicNameValuePair("p2", emailAddress));
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/account/emailUsername",
					URLEncodedUtils.format(params, "UTF-8"),
					null).toString();
			String rsltStr = executeGet(reqUrl, TIMEOUT0);
			// The cast is unchecked, so a reply that deserializes to another type is not caught
			// here. It fails only where the value is used.
			@SuppressWarnings("unchecked")
			BasicRespDTO<String> rslt = (BasicRespDTO<String>) CdaRsXStream
					.getInstance().fromXML(rsltStr);
			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The username is sent as p1 to the unsecured emailPassword endpoint. The reply is read the
	 * same way as in emailUsername.
	 */
	public BasicRespDTO<String> emailPassword(String username)
			throws HttpResponseException {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p1", username));	
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/account/emailPassword",
					URLEncodedUtils.format(params, "UTF-8"),
					null).toString();
			String rsltStr = executeGet(reqUrl, TIMEOUT0);
			@SuppressWarnings("unchecked")
			BasicRespDTO<String> rslt = (BasicRespDTO<String>) CdaRsXStream
					.getInstance().fromXML(rsltStr);
			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

}
