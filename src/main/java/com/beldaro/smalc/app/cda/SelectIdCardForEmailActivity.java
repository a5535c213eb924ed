/*
 * Narrows the certificate e-mail picker to the profile's files that carry an insurance ID card, by
 * giving its header another title and adding one search filter, set to true, to its request
 * parameters.
 */
package com.beldaro.smalc.app.cda;

import com.beldaro.acord.constants.ReqParam;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The insurance ID cards of the profile held in CdaAppData, picked to be e-mailed like the
 * certificates.
 */
public class SelectIdCardForEmailActivity extends SelectCertForEmailActivity {

	@Override
	protected String newHeaderTitle() {
		return "ID Cards";
	}

	@Override
	protected void addFilterParams(List<NameValuePair> params) {
		params.add(new BasicNameValuePair(ReqParam.FILE_SRCH_HAS_INS_ID_CARD_FILTER, String.valueOf(true)));
	}

}
