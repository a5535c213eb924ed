/*
 * Name size limit, property names and one view label for F0FormDTO.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0FormDtoConstants {

	/**
	 * Form names are capped at 100; nothing in this interface enforces it.
	 */
	public static final int NAME_MAX_SIZE = 100;
	
	public static final String FIELD_ID = "id";
	
	public static final String FIELD_NAME = "name";
	
	public static final String FIELD_PAGES = "pages";

	public static final String FIELD_ALLOW_RESP_LOCAL = "allowRespLocal";

	public static final String FIELD_FORM_EMAIL = "formEmail";
	
	public static final String FIELD_VER = "ver";
	
	//**********
	// View
	//**********
    public static final String LABEL_NAME = "Name";
}
