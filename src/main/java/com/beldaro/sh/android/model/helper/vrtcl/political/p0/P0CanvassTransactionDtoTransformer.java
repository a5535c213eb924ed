/*
 * Builds a P0CanvassTransaction database object from its DTO. The optional canvasser and target
 * profiles are converted through P0ProfileDtoTransformer, and the occurrence time through
 * CalendarHelper.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;

public class P0CanvassTransactionDtoTransformer {
	
	public static P0CanvassTransaction transformToDbObj(final P0CanvassTransactionDTO dto) {
		P0CanvassTransaction result = new P0CanvassTransaction();
		
		// The DTO's aid goes into id and its id goes into ssId; the other transformers here use
		// the same mapping.
		result.setId(dto.getAid());
		result.setSsId(dto.getId());
		P0ProfileDTO profileDto = dto.getCanvasserProfile();
		if (profileDto != null) {
			result.setCanvasserFlattenedProfile(P0ProfileDtoTransformer.transformToDbObj(profileDto));
		}
		profileDto = dto.getTargetProfile();
		if (profileDto != null) {
			result.setTargetFlattenedProfile(P0ProfileDtoTransformer.transformToDbObj(profileDto));
		}
		result.setOccurrenceDate(CalendarHelper.toCal(dto.getOccurrenceDateCalTimeInMillis()));
		// The type must be non-null, and only its getType() value is stored, not the type object.
		result.setType(dto.getType().getType());
		
		return result;
	}

}
