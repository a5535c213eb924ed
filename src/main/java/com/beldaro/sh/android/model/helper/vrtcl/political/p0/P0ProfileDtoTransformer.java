/*
 * Converts P0ProfileDTO objects three ways: into P0FlattenedProfile database objects, into
 * org.json objects and arrays, and into one XML document string. The database path gathers the
 * contact details, mailing address, first role and canvass note, some from two parent levels up,
 * into one flat object. The JSON path keeps only id and the parent, through
 * PProfileDtoTransformer. The XML path hands the list to EntityListXmlSerializer with a
 * P0ProfileDtoXmlSerializer for each item. Each list method maps the items in input order.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import android.util.Xml;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.sh.android.model.helper.vrtcl.political.PProfileDtoTransformer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileRoleDTO;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class P0ProfileDtoTransformer {
	
	/**
	 * dto, its parent, that parent's parent and its contact must all be non-null, because the
	 * contact fields are read with no checks. A null mailing address or a null note only leaves
	 * those fields unset.
	 */
	public static P0FlattenedProfile transformToDbObj(final P0ProfileDTO dto) {
		P0FlattenedProfile result = new P0FlattenedProfile();
		
		result.setId(dto.getAid());
		result.setSsId(dto.getId());
		
		//Contact info
		result.setName(dto.getParentProfile().getParentProfile().getContact().getName());
		result.setPhoneNumber(dto.getParentProfile().getParentProfile().getContact().getPhoneNumber());
		result.setEmail(dto.getParentProfile().getParentProfile().getContact().getEmail());
		
		// Role taken from the first profile role
		Set<P0ProfileRoleDTO> profileRoles = dto.getProfileRoles();
		if (profileRoles != null && profileRoles.size() > 0) {
			// With more than one role, the one used is whichever comes first in the set's
			// iteration order, and for an unordered set that order is not fixed. A null or empty
			// set leaves the role unset.
			result.setRole(((P0ProfileRoleDTO)profileRoles.toArray()[0]).getRole().getRole());
		}
		AddressDTO addr = dto.getParentProfile().getParentProfile().getContact().getMailingAddress();
		if (addr != null) {
			// Flattened mailing address; the profile's street number and route override the address parts
			result.setMailingAddressLine1(addr.getAddressLine1());
			result.setMailingAddressLine1Number(addr.getAddressLine1Number());
			result.setMailingAddressLine1Name(addr.getAddressLine1Name());
			result.setMailingAddressLine2(addr.getAddressLine2());
			
			result.setMailingCity(addr.getCity());
			result.setMailingState(addr.getState());
			result.setMailingZip(addr.getZip());
			// A null street number or route keeps the address's own number or name.
			Integer addrNumber = dto.getParentProfile().getParentProfile().getMailAddr1StNbr();
			if(null != addrNumber){
			    result.setMailingAddressLine1Number(addrNumber);
			}
			String addrRoute = dto.getParentProfile().getParentProfile().getMailAddr1Route();
			if(null != addrRoute){
			    result.setMailingAddressLine1Name(addrRoute);
			}
		
		}
		
		// Flattened notes from p0ProfileCanvassNote
		P0ProfileCanvassNoteDTO note = dto.getProfileCanvassNote();
		if (note != null) {
			result.setNotes(note.getNote());
		}
		
		return result;
	}
	
	/**
	 * A null list throws, and an empty list gives an empty result. Each element goes through the
	 * single-item method, so its preconditions apply to every element.
	 */
	public static List<P0FlattenedProfile> transformToDbObj(final List<P0ProfileDTO> dtos) {
		List<P0FlattenedProfile> result = new ArrayList<P0FlattenedProfile>();
		
		for (P0ProfileDTO e : dtos) {
			result.add(transformToDbObj(e));
		}
		
		return result;
	}
	
	public static JSONObject transformToJsonObj(final P0ProfileDTO dto) throws JSONException {
		JSONObject result = new JSONObject();
		
		// org.json's put drops the key when the value is null, so a null id produces no id key.
		result.put("id", dto.getId());
		if (dto.getParentProfile() != null) {
			result.put("parentProfile", 
					PProfileDtoTransformer.transformToJsonObj(dto.getParentProfile()));
		}

		return result;
	}
	
	/**
	 * The objects are collected first and then wrapped in one JSONArray, which keeps the list
	 * order.
	 */
	public static JSONArray transformToJsonObj(final List<P0ProfileDTO> dtos) throws JSONException {
		List<JSONObject> asList = new ArrayList<JSONObject>();
		
		for (P0ProfileDTO e : dtos) {
			asList.add(transformToJsonObj(e));
		}
		
		return new JSONArray(asList);
	}
	
	/**
	 * Builds a full document: a declaration with UTF-8 and standalone set to true, then the list
	 * body, then endDocument. endDocument must run before the writer is read, because it closes
	 * any open tags and flushes the output.
	 */
	public static String toXmlString(final List<P0ProfileDTO> dtos) throws IllegalArgumentException, IllegalStateException, IOException {
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		xmlSerializer.setOutput(writer);

		// Начало документа
		xmlSerializer.startDocument("UTF-8", true);

		new EntityListXmlSerializer<P0ProfileDTO>(new P0ProfileDtoXmlSerializer()).appendToSerializer(xmlSerializer, dtos);

		// Конец документа
		xmlSerializer.endDocument();
		
		return writer.toString();
	}

}
