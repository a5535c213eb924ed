/*
 * Converts P0Questionnaire1ResultDTO objects into P0Questionnaire1Result database objects, one at
 * a time or as a list, and turns a list into one XML document string. The optional canvass
 * transaction goes through P0CanvassTransactionDtoTransformer, which also converts its profiles,
 * so one call builds the whole nested object graph. The six answer fields are copied unchanged,
 * nulls included.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import android.util.Xml;

import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class P0Questionnaire1ResultDtoTransformer {
	
	/**
	 * dto must be non-null. A null canvass transaction leaves the association unset.
	 */
	public static P0Questionnaire1Result transformToDbObj(final P0Questionnaire1ResultDTO dto) {
		
		P0Questionnaire1Result result = new P0Questionnaire1Result();
		
		// Local id comes from the DTO's "AID", server id from its id
		result.setId(dto.getAid());		
		result.setSsId(dto.getId());
		
		// To-one association
		P0CanvassTransactionDTO canvassTransaction = dto.getCanvassTransaction();
		if (canvassTransaction != null) {
			result.setCanvassTransaction(P0CanvassTransactionDtoTransformer.transformToDbObj(canvassTransaction));
		}
		
		// Nothing here defaults or validates the answers: a null in the DTO stays null in the
		// database object.
		result.setVotingForCandidate(dto.getVotingForCandidate());
		result.setYardSign(dto.getYardSign());
		result.setWillingToVolunteer(dto.getWillingToVolunteer());
		result.setAddToMailList(dto.getAddToMailList());
		result.setAddToEmailList(dto.getAddToEmailList());
		result.setTargetToDoor(dto.getTargetToDoor());
		
		return result;
	}
	
	/**
	 * The result follows the input order. A null list throws, and an empty list gives an empty
	 * result.
	 */
	public static List<P0Questionnaire1Result> transformToDbObj(final List<P0Questionnaire1ResultDTO> dtos) {
		List<P0Questionnaire1Result> result = new ArrayList<P0Questionnaire1Result>();
		
		for (P0Questionnaire1ResultDTO e : dtos) {
			result.add(transformToDbObj(e));
		}
		
		return result;
	}
	
	/**
	 * Produces the same document shape as P0ProfileDtoTransformer.toXmlString, using
	 * P0Questionnaire1ResultXmlSerializer for each item. endDocument must run before the writer is
	 * read.
	 */
	public static String toXmlString(final List<P0Questionnaire1ResultDTO> dtos) throws IllegalArgumentException, IllegalStateException, IOException {
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		// Начало документа
		xmlSerializer.startDocument("UTF-8", true);

		new EntityListXmlSerializer<P0Questionnaire1ResultDTO>(new P0Questionnaire1ResultXmlSerializer()).appendToSerializer(xmlSerializer, dtos);

		// Конец документа
		xmlSerializer.endDocument();
		
		return writer.toString();
	}

}
