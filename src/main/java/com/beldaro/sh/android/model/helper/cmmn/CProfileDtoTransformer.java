/*
 * Turns a client-data ProfileDTO into the database entity or into a JSON object; both results keep
 * only the profile id, so any other field of the DTO is dropped.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.sh.android.db.model.cmmn.CProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class CProfileDtoTransformer {

	/**
	 * Copies only the id.
	 */
	public static CProfile transformToDbObj(final ProfileDTO dto) {
		CProfile profile = new CProfile();
		profile.setId(dto.getId());
		return profile;
	}

	/**
	 * The JSON object holds the single key "id", filled from the DTO's id.
	 */
	public static JSONObject transformToJsonObj(final ProfileDTO dto) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("id", dto.getId());
		return result;
	}
}
