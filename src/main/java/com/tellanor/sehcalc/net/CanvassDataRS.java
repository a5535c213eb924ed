/*
 * Posts canvass transactions to the survey server's saveOrUpdate path and returns one result per
 * transaction. saveOrUpdateSurveyRslts first turns the list into XML with toXmlString, then puts
 * that and the authReq flag into a UTF-8 form body. It hands the request to executeRequestProxy
 * from SehcRS, which goes through the shared proxy, signs in once on 401 and parses the answer
 * into a list of RDMRCanvassTransactionDTO. toXmlString writes only ids for the form, components
 * and options, so those must already exist on the server.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;
import android.util.Xml;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.cda.android.net.CdaCredentials;
import com.tellanor.sehc.common.client.ReqParam;
import com.tellanor.sehc.common.client.SehcConstants;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.RDMRCanvassTransactionNodeParser;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlSerializer;

/**
 * Sends canvass data (survey results) to the survey server.
 */
public class CanvassDataRS extends SehcRS {

	public CanvassDataRS(Context context, CdaCredentials credentials, Class<? extends SehcRsDefaultProxy> proxyClass) {
		super(context, credentials, proxyClass);
	}

	/**
	 * Saves new transactions and updates those with a persistent id, all in one request. The
	 * answer holds one result per transaction, in order. authReq false lets an anonymous survey be
	 * saved without a session.
	 */
	public List<RDMRCanvassTransactionDTO> saveOrUpdateSurveyRslts(Context context, List<CanvassTransactionDTO> dtos,
			boolean authReq) throws FailedLoginException, HttpResponseException, UserStatusException {
		try {
			// The path is the REST context path, the secure survey results path and /saveOrUpdate,
			// on the sehc_rs_* scheme, host and port that the base class reads.
			HttpPost httpPost = new HttpPost(URIUtils.createURI(scheme, host, port, SehcConstants.SEHC_RS_CTX_PATH
					+ SehcConstants.SEHC_RS_SECURE_CD_SURVEY_RSLTS_PATH + "/saveOrUpdate", null, null));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// PARAM1 carries the whole list as one XML string. For example, two transactions give
			// one list element with two CanvassTransaction children.
			params.add(new BasicNameValuePair(ReqParam.PARAM1, toXmlString(dtos)));
			// Sent as the text true or false.
			params.add(new BasicNameValuePair(ReqParam.AUTH_REQ, String.valueOf(authReq)));
			// Encodes non-ASCII answer text as UTF-8 in the URL-encoded body.
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			// ListNodeParser yields a list whose entries are each read by
			// RDMRCanvassTransactionNodeParser.
			DomParser<List<RDMRCanvassTransactionDTO>> parser = new DomParser<List<RDMRCanvassTransactionDTO>>(
					new ListNodeParser<RDMRCanvassTransactionDTO>(new RDMRCanvassTransactionNodeParser()));
			// The proxy retries a 401 once after login, and any final status of 300 or above
			// reaches the caller as HttpResponseException.
			return executeRequestProxy(httpPost, parser);
		} catch (URISyntaxException e) {
			// The URI is built from configured resources and fixed paths, so a bad one is surfaced
			// unchecked.
			throw new RuntimeException(e);
		} catch (IOException e) {
			// Only toXmlString or the form entity's encoding can raise IOException here, because
			// executeRequestProxy maps network failures itself and declares no IOException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes the transactions in the elements that CanvassTransactionNodeParser reads. The form is
	 * named by its id only, components and options likewise.
	 */
	static String toXmlString(List<CanvassTransactionDTO> dtos) throws IOException {
		// The serializer writes into an in-memory StringWriter, so the whole list becomes one
		// string.
		XmlSerializer s = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		s.setOutput(writer);
		// Declares UTF-8 and standalone in the prolog, and the actual byte encoding happens later,
		// when the form entity is built.
		s.startDocument("UTF-8", true);
		// An empty list still yields a document with an empty list element.
		s.startTag(null, "list");
		for (CanvassTransactionDTO dto : dtos) {
			s.startTag(null, "CanvassTransaction");
			// text skips nulls, so a null id or type leaves its element out, while -1 is written
			// as is.
			text(s, "id", dto.getId());
			text(s, "type", dto.getType() == null ? null : dto.getType().name());
			// The primitive millis is always written, for example 0 for a transaction whose millis
			// was never set.
			text(s, "occurrenceDateCalTimeInMillis", dto.getOccurrenceDateCalTimeInMillis());
			F0FormRespDTO formResp = dto.getFormResp();
			// A transaction without a form response gets no formResp element.
			if (formResp != null) {
				s.startTag(null, "formResp");
				text(s, "id", formResp.getId());
				text(s, "dateCreatedCalTimeInMillis", formResp.getDateCreatedCalTimeInMillis());
				s.startTag(null, "form");
				// The form, each component and each option are dereferenced without a null check,
				// so all three must be set before sending.
				text(s, "id", formResp.getForm().getId());
				s.endTag(null, "form");
				s.startTag(null, "cmpnntResps");
				// Component responses keep list order, and an empty list still writes an empty
				// cmpnntResps element.
				for (F0CmpnntRespDTO resp : formResp.getCmpnntResps()) {
					s.startTag(null, "F0CmpnntResp");
					text(s, "id", resp.getId());
					s.startTag(null, "cmpnnt");
					text(s, "id", resp.getCmpnnt().getId());
					s.endTag(null, "cmpnnt");
					// A null respVal writes no element.
					text(s, "respVal", resp.getRespVal());
					s.startTag(null, "optnResps");
					// Each chosen option is sent as an option id only, one F0CmpnntOptnResp
					// element per option.
					for (F0CmpnntOptnRespDTO optnResp : resp.getOptnResps()) {
						s.startTag(null, "F0CmpnntOptnResp");
						text(s, "id", optnResp.getId());
						s.startTag(null, "cmpnntOptn");
						text(s, "id", optnResp.getCmpnntOptn().getId());
						s.endTag(null, "cmpnntOptn");
						s.endTag(null, "F0CmpnntOptnResp");
					}
					s.endTag(null, "optnResps");
					s.endTag(null, "F0CmpnntResp");
				}
				s.endTag(null, "cmpnntResps");
				s.endTag(null, "formResp");
			}
			s.endTag(null, "CanvassTransaction");
		}
		s.endTag(null, "list");
		s.endDocument();
		// Returns the whole document, prolog included.
		return writer.toString();
	}

	/**
	 * A null value writes no element.
	 */
	private static void text(XmlSerializer s, String name, Object value) throws IOException {
		// The text comes from toString, so a Long id of 42 becomes the text 42 inside an id
		// element.
		if (value != null) {
			s.startTag(null, name).text(value.toString()).endTag(null, name);
		}
	}

}
