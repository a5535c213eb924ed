/*
 * Client calls for the server's secure file-system endpoints, each building an absolute URL from
 * the inherited scheme, host and port plus a path under /cdars/rest-srv/secure/fs and sending it
 * through CdaRS. Single-value lookups send a GET with execute(HttpRequestBase), which demands
 * status 200, and return the response body as text. Paged listings put filter and paging values in
 * the query string and hand a nested DomParser to executeRequestProxy. Email requests serialize an
 * EmailDeliveryRqst to JSON, post it as one form field through executePostRequestProxy and parse
 * the reply into an EmailDeliveryRqstResult.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.MobileF0FormRespFilterCriteriaDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.BasicRespNodeParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.JSONUtil;
import com.beldaro.cda.android.parser.xml.EmailDeliveryRqstResultNodeParser;
import com.beldaro.cda.android.parser.xml.FileMetadataNodeParser;
import com.beldaro.cda.android.parser.xml.MobileF0FormRespNodeParser;
import com.beldaro.common.model.shared.BasicRespDTO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class SecureFileSystemRS extends CdaRS {

	/**
	 * Only the proxy-building super constructor is used, and every method here sends through
	 * cdaRsProxy.
	 */
	public SecureFileSystemRS(Context context, CdaCredentials cdaCredentials, Class<? extends CdaRsProxy> cdaRsProxyClass) {
		super(context, cdaCredentials, cdaRsProxyClass);
	}

	public String getFlatFormUrl(Long fileId, Context context) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		String reqUrl;
		HttpGet httpGet;
		try {
			// fileId.toString() throws NullPointerException for a null id; query and fragment are
			// null, so the URL is just the path, for example id 5 gives
			// /cdars/rest-srv/secure/fs/flatForm/5/url. The body read by BasicResponseHandler is
			// returned as the result string.
			reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/flatForm/" + fileId.toString() + "/url", null, null).toString();
			httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return (new BasicResponseHandler()).handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public String getFileUrl(Long fileId, Context context) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		String reqUrl;
		HttpGet httpGet;
		try {
			// Same request shape as getFlatFormUrl, using the file/<id>/url path.
			reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/file/" + fileId.toString() + "/url", null, null).toString();
			httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return (new BasicResponseHandler()).handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves the webLink's URL for a particular file.
	 * @param fileId the file's id
	 * @param context
	 */	
	public String getFileWebLinkUrl(Long fileId, Context context) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		String reqUrl;
		HttpGet httpGet;
		try {
			// Same request shape as getFileUrl, using the weblink/<id>/url path.
			reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/weblink/" + fileId.toString() + "/url", null, null).toString();
			httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return (new BasicResponseHandler()).handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public PagingLoadResult<MobileF0FormRespDTO> getMobileF0FormResps(MobileF0FormRespFilterCriteriaDTO filterCriteria, int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		// Delegates with the list path; getSharedMobileF0FormResps differs only by the extra
		// shared segment.
		return getMobileF0FormResps(
			"/cdars/rest-srv/secure/fs/mobileF0FormResps", 
			filterCriteria, pagingOffset, pagingLimit
		);
	}

	public PagingLoadResult<MobileF0FormRespDTO> getSharedMobileF0FormResps(MobileF0FormRespFilterCriteriaDTO filterCriteria, int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		return getMobileF0FormResps(
			"/cdars/rest-srv/secure/fs/shared/mobileF0FormResps",
			filterCriteria, pagingOffset, pagingLimit
		);
	}

	/**
	 * Both public listing methods route here; pagingOffset and pagingLimit are sent to the server
	 * without checks.
	 */
	private PagingLoadResult<MobileF0FormRespDTO> getMobileF0FormResps(String requestPath, MobileF0FormRespFilterCriteriaDTO filterCriteria,
			int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		PagingLoadResult<MobileF0FormRespDTO> result;
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// The fsrchFileName pair is added even when the name is null or empty, unlike the
			// FileCriteriaDTO pages below, which leave an empty name out.
			qparams.add(new BasicNameValuePair("fsrchFileName", filterCriteria.getName()));
			qparams.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
			qparams.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
			// Parameters are form-encoded in list order, for example name abc, offset 20 and limit
			// 10 give fsrchFileName=abc&pagingOffset=20&pagingLimit=10.
			String reqUrl = URIUtils.createURI(scheme, host, port, requestPath, URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			// The item parser is wrapped in a paging-list parser, which DomParser wraps in turn;
			// the response is then parsed in memory by handleHttpResponse.
			result = executeRequestProxy(
				reqUrl,
				new DomParser<PagingLoadResult<MobileF0FormRespDTO>>(
					new PagingListLoadResultNodeParser<MobileF0FormRespDTO>(new MobileF0FormRespNodeParser())
				)
			);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Retrieves the flattened form URL for a particular {@link MobileF0FormRespDTO#getId()}.
	 * @param formRespId {@link MobileF0FormRespDTO#getId()}
	 */
	public String getFlattenedMobileF0FormRespUrl(Long formRespId) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		String reqUrl;
		HttpGet httpGet;
		try {
			// formRespId is concatenated rather than converted with toString, so null yields the
			// path segment null instead of an exception; 42 gives
			// /cdars/rest-srv/secure/fs/mobileF0FormResp/42/flattened/url.
			reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/fs/mobileF0FormResp/" + formRespId + "/flattened/url",
					null,
					null
			).toString();
			httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return (new BasicResponseHandler()).handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Submits a request to deliver the completed form by email.
	 *
	 * @param completedFormFileId the completed form's id
	 * @param emailDeliveryRqst
	 * @throws org.apache.http.client.HttpResponseException
	 * @throws FailedLoginException
	 * @throws FailedActivationException
	 */
	public EmailDeliveryRqstResult emailCompletedForm(Long completedFormFileId, EmailDeliveryRqst emailDeliveryRqst)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		EmailDeliveryRqstResult result;
		try {
			// The request is serialized to JSON text and posted as the single form field
			// EmailDeliveryRqst in a UTF-8 application/x-www-form-urlencoded body.
			String jsonObjAsStr = JSONUtil.toJSONObject(emailDeliveryRqst).toString();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("EmailDeliveryRqst", jsonObjAsStr));
			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(qparams,"UTF-8");

			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/fs/completedForm/" + completedFormFileId + "/email",
					null,
					null
			).toString();

			// The reply is parsed into an EmailDeliveryRqstResult; a status of 300 or more raises
			// HttpResponseException from the response handler before any parsing.
			result = executePostRequestProxy(
					reqUrl,
					httpEntity,
					new DomParser<EmailDeliveryRqstResult>(
							new EmailDeliveryRqstResultNodeParser()
					)
			);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Submits a request to deliver the mobile form response by email.
	 * 
	 * @param formRespId {@link MobileF0FormRespDTO#getId()}
	 * @param emailDeliveryRqst
	 * @throws org.apache.http.client.HttpResponseException
	 * @throws FailedLoginException
	 * @throws FailedActivationException
	 */
	public EmailDeliveryRqstResult emailMobileF0FormResp(Long formRespId, EmailDeliveryRqst emailDeliveryRqst)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		EmailDeliveryRqstResult result;
		try {
			// Same form body and parsing as emailCompletedForm; only the path differs, built from
			// the form response id.
			String jsonObjAsStr = JSONUtil.toJSONObject(emailDeliveryRqst).toString();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("EmailDeliveryRqst", jsonObjAsStr));
			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(qparams,"UTF-8");
			String reqUrl = URIUtils.createURI(
				scheme,
				host,
				port,
				"/cdars/rest-srv/secure/fs/mobileF0FormResp/" + formRespId + "/email",
				null,
				null
			).toString();
			result = executePostRequestProxy(
				reqUrl,
				httpEntity,
				new DomParser<EmailDeliveryRqstResult>(
					new EmailDeliveryRqstResultNodeParser()
				)
			);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getFormsHierarchyPage(
		FileCriteriaDTO critr, 
		int pagingOffset, 
		int pagingLimit
	) throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> result;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Filters are optional: a null or empty file name and a null parent id are left out,
			// while paging values are always appended last. For example no name, parent 7, offset
			// 0 and limit 25 give folderId=7&pagingOffset=0&pagingLimit=25. A null critr throws
			// NullPointerException.
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);
			String reqUrl = URIUtils.createURI(
				scheme, 
				host, 
				port, 
				"/cdars/rest-srv/secure/fs/forms/hierarchy/page", 
				URLEncodedUtils.format(params,"UTF-8"), 
				null).toString();
			// BasicRespNodeParser adds a BasicRespDTO layer around the paged FileMetadataDTO list,
			// unlike the bare PagingLoadResult returned by the form-response listings.
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser = 
					new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
							new BasicRespNodeParser(new PagingListLoadResultNodeParser<FileMetadataDTO>(new FileMetadataNodeParser()))
					);
			result = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getFormsPage(
		FileCriteriaDTO critr, 
		int pagingOffset, 
		int pagingLimit
	) throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> result;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Same filters and parser as getFormsHierarchyPage, sent to the flat forms/page path.
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);
			String reqUrl = URIUtils.createURI(
					scheme,
					host,
					port,
					"/cdars/rest-srv/secure/fs/forms/page",
					URLEncodedUtils.format(params,"UTF-8"),
					null).toString();
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser =
					new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
							new BasicRespNodeParser(new PagingListLoadResultNodeParser<FileMetadataDTO>(new FileMetadataNodeParser()))
					);
			result = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * This is the hierarchical view of shared forms for insured's agent.
	 */
	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getAgentSharedFormsHierarchyPage(
		FileCriteriaDTO critr, 
		int pagingOffset, 
		int pagingLimit
	) throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException
	{
		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> result;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Same query building as the other FileCriteriaDTO pages; only the agent shared
			// hierarchy path differs.
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);
			String reqUrl = URIUtils.createURI(
				scheme, 
				host, 
				port, 
				"/cdars/rest-srv/secure/fs/agent/shared/forms/hierarchy/page", 
				URLEncodedUtils.format(params,"UTF-8"), 
				null).toString();
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser = 
					new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
							new BasicRespNodeParser(new PagingListLoadResultNodeParser<FileMetadataDTO>(new FileMetadataNodeParser()))
					);
			result = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Appends offset, then limit, with no range checks, so negative or zero values are sent as
	 * given.
	 */
	private void addPgParams(List<NameValuePair> params, int pagingOffset, int pagingLimit) {
		params.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
		params.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
	}

}
