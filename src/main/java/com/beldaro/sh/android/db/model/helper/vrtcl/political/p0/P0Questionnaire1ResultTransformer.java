/*
 * Converts stored questionnaire results into transfer DTOs. It copies the answer fields one to one
 * and rebuilds the linked canvass transaction, with its two profiles, through
 * P0CanvassTransactionTransformer.
 */
package com.beldaro.sh.android.db.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;

import java.util.ArrayList;
import java.util.List;

public class P0Questionnaire1ResultTransformer {
	public static P0Questionnaire1ResultDTO transformToDto(final P0Questionnaire1Result obj) {
		P0Questionnaire1ResultDTO result = new P0Questionnaire1ResultDTO();
		// As in the other transformers, SsId becomes the DTO id and the local id becomes aid.
		result.setId(obj.getSsId());
		result.setAid(obj.getId());
		P0CanvassTransactionDTO canvassTransaction = P0CanvassTransactionTransformer
				.transformToDto(obj.getCanvassTransaction());
		result.setCanvassTransaction(canvassTransaction);
		result.setVotingForCandidate(obj.getVotingForCandidate());
		result.setYardSign(obj.getYardSign());
		result.setWillingToVolunteer(obj.getWillingToVolunteer());
		result.setAddToMailList(obj.getAddToMailList());
		result.setAddToEmailList(obj.getAddToEmailList());
		result.setTargetToDoor(obj.getTargetToDoor());
		return result;
	}

	public static List<P0Questionnaire1ResultDTO> transformToDto(final List<P0Questionnaire1Result> objs) {
		// The output keeps input order, with one DTO per result.
		List<P0Questionnaire1ResultDTO> result = new ArrayList<P0Questionnaire1ResultDTO>();
		for (P0Questionnaire1Result obj : objs) {
			result.add(P0Questionnaire1ResultTransformer.transformToDto(obj));
		}
		return result;
	}
}
