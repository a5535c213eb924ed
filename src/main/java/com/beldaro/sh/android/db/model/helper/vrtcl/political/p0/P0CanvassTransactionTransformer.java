/*
 * Converts a stored canvass transaction into its transfer DTO. It rebuilds the canvasser and
 * target profiles through P0FlattenedProfileTransformer and wraps the plain type value in a new
 * P0CanvassTypeDTO.
 */
package com.beldaro.sh.android.db.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;

public class P0CanvassTransactionTransformer {
	public static P0CanvassTransactionDTO transformToDto(final P0CanvassTransaction obj) {
		P0CanvassTransactionDTO result = new P0CanvassTransactionDTO();
		// The DTO id takes the local SsId and the local id goes to aid, the same mapping the
		// profile transformer uses.
		result.setId(obj.getSsId());
		result.setAid(obj.getId());

		P0ProfileDTO canvasserProfile = P0FlattenedProfileTransformer.transformToDto(obj
				.getCanvasserFlattenedProfile());
		result.setCanvasserProfile(canvasserProfile);

		P0ProfileDTO targetProfile = P0FlattenedProfileTransformer.transformToDto(obj
				.getTargetFlattenedProfile());
		result.setTargetProfile(targetProfile);

		P0CanvassTypeDTO canvassType = new P0CanvassTypeDTO();
		canvassType.setType(obj.getType());
		result.setType(canvassType);

		// The occurrence date is sent as a millisecond value.
		result.setOccurrenceDateCalTimeInMillis(obj.getOccurrenceDate().getTimeInMillis());

		return result;
	}
}
