/*
 * Property names, two fixed ids, a label and a length limit for file metadata.
 */
package com.beldaro.acord.model.shared;

public interface FileMetadataDtoConstants
{
	public final static String FIELD_FORM_FLD_VAL_MAP =
			"formFldValMap";

	public final static String FIELD_ICON_URL =
			"iconUrl";

	public final static String FIELD_ID =
			"id";

	public final static String FIELD_NAME =
			"name";

	public final static String FIELD_TYPE =
			"type";

	public final static String FIELD_VER =
			"ver";
	
	/**
	 * Two distinct negative primitive long ids, -9100 and -9200.
	 */
	public final static long ID_SHRD_BY_FOLDER_ID    =
			-9100l;
	
	public final static long ID_SHRD_WITH_FOLDER_ID  =
			-9200l;

	public final static String LABEL_NAME =
			"File Name";

	/**
	 * File names allow up to 255 characters.
	 */
	public static final int MAX_NAME_SIZE = 255;
}
