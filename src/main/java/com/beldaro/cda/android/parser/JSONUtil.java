/*
 * Converts an email delivery request into an org.json object for sending to the server.
 */
package com.beldaro.cda.android.parser;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes request objects as the JSON the client-data server reads.
 */
public class JSONUtil {

	/**
	 * {"toAddresses":[...],"subject":...,"message":...,"rspFrmt":"LNK"}; null fields are left out.
	 */
	public static JSONObject toJSONObject(EmailDeliveryRqst rqst) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("toAddresses", new JSONArray(rqst.getToAddresses()));
		obj.putOpt("subject", rqst.getSubject());
		obj.putOpt("message", rqst.getMessage());
		// The format is sent by its enum constant name; the null check keeps a request with no
		// format from throwing here.
		obj.putOpt("rspFrmt", rqst.getRspFrmt() == null ? null : rqst.getRspFrmt().name());
		return obj;
	}
}
