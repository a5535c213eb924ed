/*
 * Filter on the two template flags of F0FormDTO.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormFilterCriteriaDTO implements Serializable {
	
	private static final long serialVersionUID = 4550670458848408240L;
	
	/**
	 * Boxed Boolean, so each criterion has three states: null (the default), true or false.
	 */
	private Boolean template;
	
	private Boolean templatePublished;
	
	
	public Boolean getTemplate() {
		return template;
	}
	public void setTemplate(Boolean template) {
		this.template = template;
	}
	public Boolean getTemplatePublished() {
		return templatePublished;
	}
	public void setTemplatePublished(Boolean templatePublished) {
		this.templatePublished = templatePublished;
	}
	
	
}
