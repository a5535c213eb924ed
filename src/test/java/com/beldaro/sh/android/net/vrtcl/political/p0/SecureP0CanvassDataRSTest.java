/*
 * Runs SecureP0CanvassDataRS against a live server session and checks both what it reads and what
 * it writes. Replies are turned into flattened db objects with P0ProfileDtoTransformer. Outgoing
 * data is built as db objects and turned into DTOs with P0FlattenedProfileTransformer or
 * P0Questionnaire1ResultTransformer. Server state changes inside a test: unlocking canvasser
 * 11259's block and saving targets or results alter what later reads return. So each check that
 * depends on a write comes after that write in the same test.
 */
package com.beldaro.sh.android.net.vrtcl.political.p0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.sh.android.ShTestSupport;
import com.beldaro.sh.android.db.model.helper.vrtcl.political.p0.P0FlattenedProfileTransformer;
import com.beldaro.sh.android.db.model.helper.vrtcl.political.p0.P0Questionnaire1ResultTransformer;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0CanvassTransaction;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0ProfileDtoTransformer;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDtoConstants;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.RDMRP0ProfileDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The canvassing calls: the XML the app writes and parses, through the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SecureP0CanvassDataRSTest {

	private SecureP0CanvassDataRS rs;

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ShTestSupport.signIn(context);
		// Credentials are read from CdaAppData only after signIn, so the client carries the
		// signed-in session; CdaRsActivationProxy.class selects the proxy type the calls go
		// through.
		rs = new SecureP0CanvassDataRS(context, CdaAppData.instance.getCredentials(context), CdaRsActivationProxy.class);
	}

	/**
	 * Keeps only the names of the converted profiles, so callers can test membership with contains
	 * or containsAll regardless of order or other fields.
	 */
	private static List<String> names(List<P0ProfileDTO> dtos) {
		List<String> result = new ArrayList<String>();
		for (P0FlattenedProfile p : P0ProfileDtoTransformer.transformToDbObj(dtos)) {
			result.add(p.getName());
		}
		return result;
	}

	@Test
	public void readsCanvassersOfUnlockedBlocksAndUnlocksABlock() throws Exception {
		List<String> names = names(rs.getCanvassersAssociatedToUnlockedCanvassBlock());
		assertTrue(names.containsAll(Arrays.asList("Joe Canvasser", "Carla Door")));
		// An unknown canvasser id comes back as a FAIL result rather than an exception; the two
		// sides are compared by name(), so only the constant's name has to match.
		assertEquals(RDMRGenReqDtoConstants.Result.FAIL.name(), rs.unlockCanvassBlockByCanvasser(1L).getResult().name());
		assertEquals(RDMRGenReqDtoConstants.Result.SUCCESS.name(), rs.unlockCanvassBlockByCanvasser(11259L).getResult().name());
		// After 11259's block is unlocked, the next canvasser read includes Ann Walker, so the
		// unlock takes effect on the server immediately.
		assertTrue(names(rs.getCanvassersAssociatedToUnlockedCanvassBlock()).contains("Ann Walker"));
	}

	@Test
	public void readsTargetsAndResultsOfACanvasser() throws Exception {
		List<P0FlattenedProfile> targets = P0ProfileDtoTransformer.transformToDbObj(rs.getUnlockedCanvassBlockTargetsByCanvasser(11258L));
		assertEquals(4, targets.size());
		P0FlattenedProfile jane = targets.get(0);
		// The server's profile id lands in ssId of the flattened profile, not in its local id.
		assertEquals(Long.valueOf(11262), jane.getSsId());
		assertEquals(P0SysRoleDTO.Role.TARGET, jane.getRole());
		assertEquals("555-0301", jane.getPhoneNumber());
		// The single address line arrives split: house number 100 as an Integer and "EXAMPLE ST"
		// as the street name.
		assertEquals(Integer.valueOf(100), jane.getMailingAddressLine1Number());
		assertEquals("EXAMPLE ST", jane.getMailingAddressLine1Name());
		assertEquals("ANYTOWN", jane.getMailingCity());

		P0Questionnaire1ResultDTO r = rs.getQuestionnaire1ResultsByCanvasser(11258L).get(0);
		assertEquals(Long.valueOf(900), r.getId());
		assertEquals(Long.valueOf(11264), r.getCanvassTransaction().getTargetProfile().getId());
		assertEquals(P0CanvassTypeDTO.Type.FIELD, r.getCanvassTransaction().getType().getType());
		// The occurrence date travels as epoch milliseconds and is compared exactly.
		assertEquals(1765800000000L, r.getCanvassTransaction().getOccurrenceDateCalTimeInMillis());
		assertEquals(Boolean.TRUE, r.getVotingForCandidate());
		assertEquals(Boolean.FALSE, r.getYardSign());
		// An unanswered question stays null rather than false, so these answers are three-state
		// Booleans.
		assertEquals(null, r.getWillingToVolunteer());
	}

	@Test
	public void aTargetWithoutRouteKeepsTheStreetNameOfItsAddress() {
		// Only the street name is set, three levels deep (P0ProfileDTO, then PProfileDTO, then
		// ProfileDTO); a fresh ProfileDTO must already hold a contact and mailing address for this
		// chain to work.
		ProfileDTO profile = new ProfileDTO();
		profile.getContact().getMailingAddress().setAddressLine1Name("ELM RD");
		PProfileDTO pProfile = new PProfileDTO();
		pProfile.setParentProfile(profile);
		P0ProfileDTO dto = new P0ProfileDTO();
		dto.setParentProfile(pProfile);
		assertEquals("ELM RD", P0ProfileDtoTransformer.transformToDbObj(dto).getMailingAddressLine1Name());
	}

	@Test
	public void savesModifiedTargetsAndAnswersWithWhatItSaved() throws Exception {
		P0FlattenedProfile p = new P0FlattenedProfile();
		p.setId(7L);
		p.setSsId(11270L);
		p.setName("SAM OTHER");
		p.setEmail("sam@mail.example");
		p.setMailingAddressLine1("7 OTHER AVE");
		// The notes hold XML special characters, so the round trip checks that they are escaped on
		// the way out and restored on the way back.
		p.setNotes("Back <after> 5 & call");
		P0FlattenedProfile unknown = new P0FlattenedProfile();
		unknown.setSsId(4L);
		// Results come back one per input, in input order: index 0 is p and index 1 is the profile
		// with only ssId 4.
		List<RDMRP0ProfileDTO> saved = rs.saveModifiedTargets(P0FlattenedProfileTransformer.transformToDto(Arrays.asList(p, unknown)));

		assertEquals(RDMRP0ProfileDTO.Result.SUCCESS, saved.get(0).getResult());
		P0FlattenedProfile back = P0ProfileDtoTransformer.transformToDbObj(saved.get(0).getProfile());
		// Local id 7 survives the round trip, and "7 OTHER AVE" comes back with its house number
		// split out as 7.
		assertEquals(Long.valueOf(7), back.getId());
		assertEquals(P0SysRoleDTO.Role.TARGET, back.getRole());
		assertEquals("sam@mail.example", back.getEmail());
		assertEquals("Back <after> 5 & call", back.getNotes());
		assertEquals(Integer.valueOf(7), back.getMailingAddressLine1Number());
		assertEquals(RDMRP0ProfileDTO.Result.FAIL, saved.get(1).getResult());
		// A profile the server does not know fails on its own, with its ssId in the error, while
		// the other profile in the same call still succeeds.
		assertEquals("No profile 4", saved.get(1).getErr());
		// Reading 11259's targets needs its block unlocked; its first target is the 11270 profile
		// saved above.
		rs.unlockCanvassBlockByCanvasser(11259L);
		assertEquals("Back <after> 5 & call", P0ProfileDtoTransformer.transformToDbObj(rs.getUnlockedCanvassBlockTargetsByCanvasser(11259L)).get(0).getNotes());
	}

	@Test
	public void savesNewAndChangedResults() throws Exception {
		P0FlattenedProfile canvasser = new P0FlattenedProfile();
		canvasser.setId(1L);
		canvasser.setSsId(11259L);
		P0FlattenedProfile target = new P0FlattenedProfile();
		target.setId(2L);
		target.setSsId(11270L);
		P0CanvassTransaction ct = new P0CanvassTransaction();
		ct.setId(3L);
		ct.setCanvasserFlattenedProfile(canvasser);
		ct.setTargetFlattenedProfile(target);
		ct.setType(P0CanvassTypeDTO.Type.FIELD);
		ct.setOccurrenceDate(CalendarHelper.toCal(1765800005000L));
		P0Questionnaire1Result q = new P0Questionnaire1Result();
		q.setId(4L);
		q.setCanvassTransaction(ct);
		q.setWillingToVolunteer(true);

		// A result with no server id is created: it gets a server id other than -1. Each aid
		// echoes the local id it was sent with: result 4, transaction 3, target 2.
		P0Questionnaire1ResultDTO saved = rs.saveOrUpdateQuestionnaire1Results(P0Questionnaire1ResultTransformer.transformToDto(Collections.singletonList(q))).get(0);
		assertNotEquals(Long.valueOf(-1), saved.getId());
		assertEquals(Long.valueOf(4), saved.getAid());
		assertEquals(Long.valueOf(3), saved.getCanvassTransaction().getAid());
		assertEquals(Long.valueOf(2), saved.getCanvassTransaction().getTargetProfile().getAid());
		assertEquals(1765800005000L, saved.getCanvassTransaction().getOccurrenceDateCalTimeInMillis());
		assertEquals(Boolean.TRUE, saved.getWillingToVolunteer());

		// Sending back the DTO with its server id updates that record instead of creating another
		// one.
		saved.setWillingToVolunteer(false);
		rs.saveOrUpdateQuestionnaire1Results(Collections.singletonList(saved));
		// q still has no server id, so this is a new-record attempt; pointing its target at
		// unknown ssId 99999 makes the server answer status 500, raised as HttpResponseException.
		target.setSsId(99999L);
		assertEquals(500, assertThrows(HttpResponseException.class,
				() -> rs.saveOrUpdateQuestionnaire1Results(P0Questionnaire1ResultTransformer.transformToDto(Collections.singletonList(q)))).getStatusCode());
		boolean found = false;
		for (P0Questionnaire1ResultDTO r : rs.getQuestionnaire1ResultsByCanvasser(11259L)) {
			// The && short-circuits, so getWillingToVolunteer is unboxed only for the matching
			// record, whose value was set to false.
			found |= r.getId().equals(saved.getId()) && !r.getWillingToVolunteer();
		}
		assertTrue(found);

		// An update naming a server id that does not exist is also answered with status 500.
		saved.setId(123456L);
		try {
			rs.saveOrUpdateQuestionnaire1Results(Collections.singletonList(saved));
			fail();
		} catch (HttpResponseException e) {
			assertEquals(500, e.getStatusCode());
		}
	}
}
