/*
 * Rebuilds the nested profile DTO from a flattened local profile. Contact and mailing-address
 * fields go into a ProfileDTO, which becomes the parent of a PProfileDTO, which in turn becomes
 * the parent of the returned P0ProfileDTO. The list form converts each element in order.
 */
package com.beldaro.sh.android.db.model.helper.vrtcl.political.p0;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class P0FlattenedProfileTransformer {
	public static P0ProfileDTO transformToDto(final P0FlattenedProfile obj) {
		// contact
		ProfileDTO profile = new ProfileDTO();
		// These chained setters rely on a new ProfileDTO already holding a contact with a mailing
		// address.
		profile.getContact().setName(obj.getName());
		profile.getContact().setPhoneNumber(obj.getPhoneNumber());
		profile.getContact().setEmail(obj.getEmail());

		// mailing address
		profile.getContact().getMailingAddress().setAddressLine1(obj.getMailingAddressLine1());
		profile.getContact().getMailingAddress().setAddressLine2(obj.getMailingAddressLine2());
		profile.getContact().getMailingAddress().setCity(obj.getMailingCity());
		profile.getContact().getMailingAddress().setState(obj.getMailingState());
		profile.getContact().getMailingAddress().setZip(obj.getMailingZip());

		// p-profile
		PProfileDTO pProfile = new PProfileDTO();
		pProfile.setParentProfile(profile);

		// p0-profile
		P0ProfileDTO p0Profile = new P0ProfileDTO();
		p0Profile.setId(obj.getSsId());
		p0Profile.setAid(obj.getId());
		p0Profile.setParentProfile(pProfile);

		// Null or "" notes attach no note object, but a whitespace-only note such as " " is not
		// empty and is still sent.
		if (StringUtils.isNotEmpty(obj.getNotes())) {
			P0ProfileCanvassNoteDTO note = new P0ProfileCanvassNoteDTO();
			note.setNote(obj.getNotes());
			p0Profile.setProfileCanvassNote(note);
		}

		return p0Profile;
	}

	public static List<P0ProfileDTO> transformToDto(final List<P0FlattenedProfile> objs) {
		// Produces one DTO per input, in the same order; an empty list yields an empty list.
		List<P0ProfileDTO> result = new ArrayList<P0ProfileDTO>();
		for (P0FlattenedProfile obj : objs) {
			result.add(P0FlattenedProfileTransformer.transformToDto(obj));
		}
		return result;
	}
}
