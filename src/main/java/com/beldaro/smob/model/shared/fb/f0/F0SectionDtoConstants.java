/*
 * Holds the field keys, display labels and size limits for a section record, so code that reads,
 * writes or checks one shares the same strings and bounds.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0SectionDtoConstants {
	public static final String	FIELD_ID			= "id";
	public static final String	FIELD_PAGE			= "page";
	public static final String	FIELD_TITLE			= "title";
	public static final String	FIELD_DESCRIPTION	= "description";
	public static final String	FIELD_POSITION		= "position";
	public static final String	FIELD_COMPONENTS	= "components";

	public static final String	LABEL_TITLE			= "Title";
	public static final String	LABEL_DESCRIPTION	= "Description";
	/**
	 * Each limit pairs with a label: TITLE_MAX_SIZE with LABEL_TITLE and DESCRIPTION_MAX_SIZE with
	 * LABEL_DESCRIPTION.
	 */
	public static final int		TITLE_MAX_SIZE		= 100;
	public static final int		DESCRIPTION_MAX_SIZE= 1000;
}
