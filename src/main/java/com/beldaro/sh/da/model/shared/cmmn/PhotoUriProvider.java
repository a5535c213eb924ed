package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Maps a numeric id to a URI string for a photo; implementations choose the form.
 */
public interface PhotoUriProvider {
	
	String getUriString(long id);

}
