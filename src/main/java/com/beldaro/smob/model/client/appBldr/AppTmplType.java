/*
 * Seven template kinds in a fixed declaration order, so ordinal() runs from 0 for
 * INSURANCE_CUSTOMER to 6 for TMPL70.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppTmplType {
	INSURANCE_CUSTOMER, INSURANCE_AGENT, POLITICAL_WALK_LIST, CDA_MOBILE, TMPL50, TMPL60, TMPL70
}
