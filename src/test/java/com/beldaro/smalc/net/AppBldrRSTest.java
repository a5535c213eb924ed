/*
 * Calls the app-builder REST clients against the ReplacementServer, which starts once before the
 * class and stops after its last test. Each call names app 10101 or the id of a page, feed or
 * notification. The tests check how versions compare, the reason access is refused, features by
 * type and notification paging. They also check that an unknown id raises ObjectNotFoundException.
 */
package com.beldaro.smalc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;
import com.beldaro.stubs.ReplacementServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-builder clients against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AppBldrRSTest {

	/**
	 * App id used by every server lookup in this class.
	 */
	private static final Long APP_ID = 10101L;

	@BeforeClass
	public static void startServer() {
		ReplacementServer.start();
	}

	@AfterClass
	public static void stopServer() {
		ReplacementServer.stop();
	}

	/**
	 * Application context that each client is created with.
	 */
	private Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void versionCheckComparesWithLatestVersion() throws Exception {
		SmsAppRS rs = new SmsAppRS(ctx());
		// Versions below the latest are not up to date and versions at or above it are. Together
		// with the three lines below, this places the latest above 0.10 and no higher than 1.0.
		assertFalse(rs.check0AndrdAppVersion(APP_ID, "0.9").isUpToDate());
		assertFalse(rs.check0AndrdAppVersion(APP_ID, "0.10").isUpToDate());
		assertTrue(rs.check0AndrdAppVersion(APP_ID, "1.0").isUpToDate());
		assertTrue(rs.check0AndrdAppVersion(APP_ID, "1.0.1").isUpToDate());
		// The version answer also carries the package name that an update should point to.
		assertEquals("com.beldaro.smob.android.prod.z10101",
				rs.check0AndrdAppVersion(APP_ID, "0.9").getAndrdPackageName());
	}

	@Test
	public void accessCheckIsRefusedWithReason() throws Exception {
		AppAccessibleCheck0ResultDTO obj = new SmsAppRS(ctx()).check0AppAccessible(APP_ID);
		// A refused check comes with a readable reason.
		assertFalse(obj.isAccessible());
		assertEquals("The licence for this app is not active.", obj.getReasonDenied());
	}

	@Test
	public void featuresByType() {
		SmsAppRS rs = new SmsAppRS(ctx());
		// Asking for MAIN returns the whole list, which includes the PN0 feature.
		List<SAppFtr> all = rs.getAppFeatureList(APP_ID, SAppFtr.Type.MAIN);
		assertTrue(SAppFtr.contains(all, SAppFtr.Type.PN0));
		SPaymentFtr pymnt = null;
		// The payment feature arrives as SPaymentFtr, so the cast gives access to its URL; if none
		// were present, pymnt would stay null and the next line would throw a
		// NullPointerException.
		for (SAppFtr f : all) {
			if (f.getType() == SAppFtr.Type.MAKE_SEP_PAYMENT) {
				pymnt = (SPaymentFtr) f;
			}
		}
		assertEquals("https://www.example.com/pay", pymnt.getUrl());
		// Asking for a single type returns only that feature.
		List<SAppFtr> pn0 = rs.getAppFeatureList(APP_ID, SAppFtr.Type.PN0);
		assertEquals(1, pn0.size());
		assertEquals(SAppFtr.Type.PN0, pn0.get(0).getType());
	}

	@Test
	public void notificationsArePagedNewestFirst() throws Exception {
		PN0RS rs = new PN0RS(ctx());
		// Offset 0 with limit 2 out of 5 returns ids 9005 and 9004, newest first.
		PagingLoadResult<PN0NotificationDTO> page = rs.getNtfctns(APP_ID, 0, 2);
		assertEquals(5, page.getTotalLength());
		assertEquals(2, page.getData().size());
		assertEquals(Long.valueOf(9005), page.getData().get(0).getId());
		assertEquals(Long.valueOf(9004), page.getData().get(1).getId());
		// Offset 4 with limit 2 runs past the end, so only the fifth, oldest entry comes back, and
		// the page keeps the requested offset.
		page = rs.getNtfctns(APP_ID, 4, 2);
		assertEquals(4, page.getOffset());
		assertEquals(1, page.getData().size());
		assertEquals("Welcome", page.getData().get(0).getTitle());

		PN0NotificationDTO obj = rs.getNotification(9003L);
		assertEquals("Office closed", obj.getTitle());
		// The send date arrives already formatted as a string.
		assertEquals("05/25/2026", obj.getSendDateStr());
	}

	@Test
	public void pagesAndFeedsById() throws Exception {
		assertEquals("Office Hours", new AppContentPageRS(ctx()).getAppContentPage(4001L).getName());
		assertTrue(new AppWebFeedRS(ctx()).getAppWebFeed(5001L).getContent().contains("claims line"));
	}

	@Test
	public void missingIdThrowsObjectNotFound() throws Exception {
		// Id 1 exists for none of the three kinds. fail() raises an AssertionError, which these
		// catch blocks do not catch, so a call that returns normally fails the test.
		try {
			new AppContentPageRS(ctx()).getAppContentPage(1L);
			fail();
		} catch (ObjectNotFoundException e) {
		}
		try {
			new AppWebFeedRS(ctx()).getAppWebFeed(1L);
			fail();
		} catch (ObjectNotFoundException e) {
		}
		try {
			new PN0RS(ctx()).getNotification(1L);
			fail();
		} catch (ObjectNotFoundException e) {
		}
	}

}
