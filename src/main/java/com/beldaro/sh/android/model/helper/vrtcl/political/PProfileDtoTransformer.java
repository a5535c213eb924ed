/*
 * Maps a PProfileDTO to a PProfile database object or to a JSONObject, and hands its optional
 * parentProfile to CProfileDtoTransformer in both paths.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political;

import com.beldaro.sh.android.db.model.vrtcl.political.PProfile;
import com.beldaro.sh.android.model.helper.cmmn.CProfileDtoTransformer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class PProfileDtoTransformer {
	
	/**
	 * dto must be non-null. Only the id and the parent profile are copied, and a null parent
	 * leaves the PProfile's parent unset.
	 */
	public static PProfile transformToDbObj(final PProfileDTO dto) {
		PProfile profile = new PProfile();
		
		profile.setId(dto.getId());
		if (dto.getParentProfile() != null) {
			profile.setParentProfile(CProfileDtoTransformer.transformToDbObj(dto.getParentProfile()));
		}
		
		return profile;
	}
	
	public static JSONObject transformToJsonObj(final PProfileDTO dto) throws JSONException {
		JSONObject result = new JSONObject();
		
		result.put("id", dto.getId());
		// A null parent leaves out the parentProfile key, so readers of this JSON must treat that
		// key as optional.
		if (dto.getParentProfile() != null) {
			result.put("parentProfile", 
					CProfileDtoTransformer.transformToJsonObj(dto.getParentProfile()));
		}

		return result;
	}

}
