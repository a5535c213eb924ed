/*
 * Talks to the client-data server's f0 endpoints for the signed-in account: it fetches a form,
 * fetches the form behind a mobile form response, and submits a response. Requests go through
 * CdaRS's proxy methods using the credentials given at construction. url builds each address from
 * the scheme, host and port that CdaRS holds. F0FormNodeParser parses form answers and
 * RDMRSaveRqstNodeParser parses the save answer.
 */
package com.beldaro.smalc.net.fb.f0;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRS;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.smalc.parser.xml.cmmn.RDMRSaveRqstNodeParser;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.XStream;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Client for the /cdars/rest-srv/secure/f0 endpoints of the client-data server: forms and their
 * responses. The server writes the model as the shared XStream does; the values are posted so.
 */
public class F0FormDataRS extends CdaRS {

	private static final String LOG_TAG = F0FormDataRS.class.getSimpleName();

	/**
	 * Kept so saveFormResp can open the app-private files named by binary values.
	 */
	private Context context;

	/**
	 * Signs in through the default proxy with the credentials of the stored login.
	 */
	public F0FormDataRS(Context context) {
		this(context, CdaAppData.instance.getCredentials(context), CdaRsDefaultProxy.class);
	}

	public F0FormDataRS(Context context, CdaCredentials cdaCredentials, Class<? extends CdaRsProxy> cdaRsProxyClass) {
		super(context, cdaCredentials, cdaRsProxyClass);
		this.context = context;
	}

	public F0FormDTO getForm(Long formId)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		// No query parameters are sent; formId becomes the last path segment.
		return executeRequestProxy(url("/cdars/rest-srv/secure/f0/form/" + formId, null),
				new DomParser<F0FormDTO>(new F0FormNodeParser()));
	}

	/**
	 * The form that a mobile form response answers, or null when it cannot be had (no such
	 * response, no form, or a failed request).
	 *
	 * @param lighten true to leave out the form's e-mail, PDF and mapping settings
	 */
	public F0FormDTO getFormByCdaMobileF0FormResp(boolean lighten, Long formRespId, Long appId, String cdaAccntId) {
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		// lighten, appId and cdaAccntId go out as query parameters; a null appId is sent as the
		// text "null" through String.valueOf.
		qparams.add(new BasicNameValuePair("lighten", String.valueOf(lighten)));
		qparams.add(new BasicNameValuePair("appId", String.valueOf(appId)));
		qparams.add(new BasicNameValuePair("cdaAccntId", cdaAccntId));
		try {
			return executeRequestProxy(url("/cdars/rest-srv/secure/f0/mobileF0FormResp/" + formRespId + "/form", qparams),
					new DomParser<F0FormDTO>(new F0FormNodeParser()));
		} catch (Exception e) {
			// Every failure, checked or unchecked, is logged as a warning and reported as null, so
			// callers see null both for a missing response and for a network error.
			Log.w(LOG_TAG, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Submits a response to the form: one value per component. The server keeps it as a mobile
	 * form response and answers with its id. A binary value names an app-private file, which is
	 * sent along, Base64-encoded, under the component's upload parameter.
	 */
	public RDMRSaveRqstDTO saveFormResp(Long formId, List<F0ComponentValueMapDTO> values)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All values, binary ones included, go out as one XStream XML text under the values
		// parameter; the file contents follow as extra parameters.
		params.add(new BasicNameValuePair("values", XStream.getInstance().toXML(values)));
		UrlEncodedFormEntity httpEntity;
		try {
			for (F0ComponentValueMapDTO value : values) {
				if (value.isHasBinaryValue()) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// For a binary value, the value text is a file name in the app's private
					// storage, and the file is read whole in 4096-byte chunks.
					InputStream in = context.openFileInput(value.getValue());
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						bytes.write(buf, 0, n);
					}
					in.close();
					// NO_WRAP keeps the Base64 text on one line. The parameter name is derived
					// from the component id, which ties each file to its component.
					params.add(new BasicNameValuePair(F0ComponentValueMapDTO.getUploadReqParamName(value.getComponentId()),
							Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)));
				}
			}
			httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
		} catch (IOException e) {
			// A missing or unreadable file ends the save with an unchecked exception before
			// anything is sent.
			throw new RuntimeException(e);
		}
		// The parameters are posted as a UTF-8 URL-encoded form to the form's resp path.
		return executePostRequestProxy(url("/cdars/rest-srv/secure/f0/form/" + formId + "/resp", null),
				httpEntity, new DomParser<RDMRSaveRqstDTO>(new RDMRSaveRqstNodeParser()));
	}

	private String url(String path, List<NameValuePair> qparams) {
		try {
			String query = qparams == null ? null : URLEncodedUtils.format(qparams, "UTF-8");
			// Builds the address the same way as SmsRS.executeGet: null qparams give no query
			// part, and a URISyntaxException becomes unchecked.
			return URIUtils.createURI(scheme, host, port, path, query, null).toString();
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

}
