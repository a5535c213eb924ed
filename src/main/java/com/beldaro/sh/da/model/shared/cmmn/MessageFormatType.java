package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Tells messages formatted as HTML apart from plain text ones.
 */
public enum MessageFormatType {

	HTML, TEXT
	
}
