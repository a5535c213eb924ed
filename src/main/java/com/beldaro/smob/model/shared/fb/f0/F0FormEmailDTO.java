/*
 * Email settings of one form: recipient addresses in a single string, a subject, and a response
 * format that defaults to LNK, plus a back-reference to the form.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormEmailDTO implements Serializable {
	
	private static final long serialVersionUID = -1335451631081448452L;
	
	private Long id = -1L;
	/**
	 * Back-reference to the owning form, which holds this object as formEmail; F0FormDTO.lighten0
	 * clears that link only on the form side.
	 */
	private F0FormDTO form;
	/**
	 * Address and subject start as empty strings rather than null.
	 */
	private String toAddresses = "";
	private String subject = "";
	private F0FormEmailDtoConstants.RspFrmt rspFrmt = F0FormEmailDtoConstants.RspFrmt.LNK;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public F0FormDTO getForm() {
		return form;
	}
	public void setForm(F0FormDTO form) {
		this.form = form;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getToAddresses() {
		return toAddresses;
	}
	public void setToAddresses(String toAddresses) {
		this.toAddresses = toAddresses;
	}
	public F0FormEmailDtoConstants.RspFrmt getRspFrmt() {
		return rspFrmt;
	}
	public void setRspFrmt(F0FormEmailDtoConstants.RspFrmt rspFrmt) {
		this.rspFrmt = rspFrmt;
	}
	
}
