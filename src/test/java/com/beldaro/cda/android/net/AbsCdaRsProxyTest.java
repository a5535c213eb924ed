/*
 * Calls the sign-in proxy and the AccountRS and ProfileRS endpoints directly against
 * ReplacementServer, without any screen. setUp clears the static cookie store and logs CdaAppData
 * out, so each test starts with no session. signIn() logs in and leaves the login result and
 * credentials in CdaAppData; getCredentials and getLoginResult read them later. proxy() builds any
 * proxy subclass by reflection, so a subclass lacking the (Context, CdaCredentials, String,
 * String, int) constructor fails with NoSuchMethodException. The tests cover sign-in outcomes, a
 * second sign-in after the session is lost, lookups with their 404s, and paging, sorting,
 * filtering and the email helpers.
 */
package com.beldaro.cda.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileSortModel;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.storage.LoginResultFileHelper;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDtoConstants;
import com.beldaro.stubs.ReplacementServer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in branches of AbsCdaRsProxy and the profile search of AccountRS, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AbsCdaRsProxyTest {

	private Context ctx;

	@Before
	public void setUp() {
		ReplacementServer.start();
		ctx = RuntimeEnvironment.getApplication();
		AbsCdaRsProxy.cookieStore.clear();
		// Logging out first means the assertNull checks below can only pass if the failed sign-ins
		// stored no login result.
		CdaAppData.instance.logOut(ctx);
	}

	private AbsCdaRsProxy proxy(Class<? extends AbsCdaRsProxy> cls, CdaCredentials creds) throws Exception {
		// Integer.TYPE matches the constructor's int port parameter; Integer.class would not be
		// found.
		return cls.getConstructor(Context.class, CdaCredentials.class, String.class, String.class, Integer.TYPE)
				.newInstance(ctx, creds, "http", "localhost", ReplacementServer.PORT);
	}

	private void signIn() throws Exception {
		CdaCredentials creds = new CdaCredentials("agent", "agent123", null);
		proxy(CdaRsDefaultProxy.class, creds).login(creds);
	}

	@Test
	public void okLoginIsStoredAndGivesEncryptedCredentials() throws Exception {
		signIn();
		assertEquals("5001", CdaAppData.instance.getLoginResult().getAccountId());
		CdaAppData.instance.setLoginResult(null);
		// as after a restart
		CdaAppData.instance.setLoginResult(new LoginResultFileHelper(ctx).readLoginResult());
		CdaCredentials stored = CdaAppData.instance.getCredentials(ctx);
		assertEquals("agent", stored.getUserName());
		assertEquals(true, stored.isPasswordEncrypted());
		// The stored password is marked encrypted and no longer equals the one typed.
		assertEquals(false, "agent123".equals(stored.getPassword()));
	}

	@Test
	public void wrongPasswordAndLockedAccountAreRefused() throws Exception {
		CdaCredentials wrong = new CdaCredentials("agent", "nope", null);
		try {
			proxy(CdaRsDefaultProxy.class, wrong).login(wrong);
			fail();
		} catch (FailedLoginException e) {
			// 401
		}
		// A locked account raises AccountLockedException carrying the LOCKED status, not
		// FailedLoginException.
		CdaCredentials locked = new CdaCredentials("locked", "locked123", null);
		try {
			proxy(CdaRsDefaultProxy.class, locked).login(locked);
			fail();
		} catch (AccountLockedException e) {
			assertEquals(AccountStatus.LOCKED, e.getAccountStatus());
		}
		// Neither refusal may leave a stored login result.
		assertNull(new LoginResultFileHelper(ctx).readLoginResult());
	}

	@Test
	public void activationIsAlwaysRefused() throws Exception {
		CdaCredentials creds = new CdaCredentials("agent", "agent123", "ANY-CODE");
		try {
			// CdaRsActivationProxy is refused whatever activation code is given.
			proxy(CdaRsActivationProxy.class, creds).login(creds);
			fail();
		} catch (FailedActivationException e) {
			assertNull(new LoginResultFileHelper(ctx).readLoginResult());
		}
	}

	@Test
	public void expiredSessionSignsInAgainWithStoredCredentials() throws Exception {
		signIn();
		// With the session cookie gone the call still succeeds, so the proxy signs in again using
		// the stored credentials.
		AbsCdaRsProxy.cookieStore.clear();
		assertEquals(5, profiles(new ProfileCriteriaDTO(), 0, 10).getTotalLength());

		AbsCdaRsProxy.cookieStore.clear();
		// No session and a password the server rejects: the automatic sign-in fails and reaches
		// the caller as FailedLoginException.
		AccountRS rs = new AccountRS(ctx, new CdaCredentials("agent", "stale", null, true), CdaRsDefaultProxy.class);
		try {
			rs.getClientProfiles("5001", new ProfileCriteriaDTO(), 0, 10);
			fail();
		} catch (FailedLoginException e) {
			// signs in once, and that fails
		}
	}

	@Test
	public void accountProfileAndProfilesOfOtherAccounts() throws Exception {
		signIn();
		AccountRS rs = new AccountRS(ctx, CdaAppData.instance.getCredentials(ctx), CdaRsDefaultProxy.class);
		// 5001 is the signed-in account's id, as the first test checks.
		assertEquals("Acme Insurance Agency", rs.getAccountProfile("5001").getContact().getName());
		ProfileRS profileRs = new ProfileRS(ctx, CdaAppData.instance.getCredentials(ctx), CdaRsDefaultProxy.class);
		assertEquals("Suite 3", profileRs.getProfile(201L).getContact().getMainAddress().getAddressLine2());
		try {
			// Another account's profiles and a profile this account cannot read both come back as
			// HTTP 404.
			rs.getClientProfiles("5002", new ProfileCriteriaDTO(), 0, 10);
			fail();
		} catch (HttpResponseException e) {
			assertEquals(404, e.getStatusCode());
		}
		try {
			profileRs.getProfile(101L);
			fail();
		} catch (HttpResponseException e) {
			assertEquals(404, e.getStatusCode());
		}
	}

	@Test
	public void mobileFormPayPerUseIsUnpaid() throws Exception {
		signIn();
		AccountRS rs = new AccountRS(ctx, CdaAppData.instance.getCredentials(ctx), CdaRsDefaultProxy.class);
		// No unused tickets, so using one returns FAIL rather than throwing.
		assertEquals(0, rs.getMobileFormAccess().getUnusedTcktCount());
		assertEquals(RDMRGenReqDtoConstants.Result.FAIL, rs.useMobileFormTckt().getResult());
	}

	@Test
	public void profileSearchSortAndPaging() throws Exception {
		signIn();
		ProfileCriteriaDTO c = new ProfileCriteriaDTO();
		// Offset 2 and limit 2 over 5 matches give the third and fourth profiles; getTotalLength
		// counts all 5, not the page size.
		PagingLoadResult<ProfileDTO> page = profiles(c, 2, 2);
		assertEquals(5, page.getTotalLength());
		assertEquals(2, page.getOffset());
		assertEquals(List.of("Carol Diaz", "Dan Evans"), names(page));
		assertEquals("Maple Dental", page.getData().get(0).getContact().getCompany());
		assertEquals("Peoria", page.getData().get(0).getContact().getMainAddress().getCity());

		// After sorting by company ascending, the first two rows differ from the name order above.
		c.addSortModel(new ProfileSortModel(CDAConstants.ProfileEntityProperty.COMPANY, CDAConstants.SortOrder.ASCENDING), false);
		assertEquals(List.of("Dan Evans", "Erin Fox"), names(profiles(c, 0, 2)));

		// With the first-letter filter on company, setCompanyName carries the letter: only one
		// company starts with Y.
		c.setFilterByFirstLetterProperty(CDAConstants.ProfileEntityProperty.COMPANY);
		c.setCompanyName("Y");
		assertEquals(List.of("Bob Carter"), names(profiles(c, 0, 10)));

		ProfileCriteriaDTO adv = new ProfileCriteriaDTO();
		// Each criterion narrows the advanced search: tag gives 2, state plus a phone fragment
		// gives 1, note and my-people-only keep that 1.
		adv.setSearchType(CDAConstants.SearchType.ADVANCED);
		adv.setTag("vip");
		assertEquals(List.of("Alice Brown", "Erin Fox"), names(profiles(adv, 0, 10)));
		adv.setAddressState("IL");
		adv.setPhoneNumber("0112");
		assertEquals(List.of("Alice Brown"), names(profiles(adv, 0, 10)));
		adv.setNote("march");
		adv.setMyPeopleOnly(true);
		assertEquals(List.of("Alice Brown"), names(profiles(adv, 0, 10)));
		// An exact tag of VI matches no profile, so the total is 0.
		adv.setExactTag("VI");
		assertEquals(0, profiles(adv, 0, 10).getTotalLength());
	}

	@Test
	public void emailUsernameAndPassword() throws Exception {
		// Built without credentials; setUp logged out, so these calls need no session.
		AccountRS rs = new AccountRS(ctx);
		assertEquals(true, rs.emailUsername("cda", "office@acme-agency.example").isSuccess());
		assertEquals(true, rs.emailPassword("agent").isSuccess());
		// An unknown user gives an unsuccessful result rather than an exception.
		assertEquals(false, rs.emailPassword("nobody").isSuccess());
	}

	private PagingLoadResult<ProfileDTO> profiles(ProfileCriteriaDTO c, int offset, int limit) throws Exception {
		// A fresh AccountRS per call uses the stored credentials and the stored login's account
		// id, so signIn() must run first or getLoginResult() has nothing to give.
		return new AccountRS(ctx, CdaAppData.instance.getCredentials(ctx), CdaRsDefaultProxy.class)
				.getClientProfiles(CdaAppData.instance.getLoginResult().getAccountId(), c, offset, limit);
	}

	private static List<String> names(PagingLoadResult<ProfileDTO> page) {
		List<String> names = new ArrayList<String>();
		for (ProfileDTO p : page.getData()) {
			names.add(p.getContact().getName());
		}
		return names;
	}
}
