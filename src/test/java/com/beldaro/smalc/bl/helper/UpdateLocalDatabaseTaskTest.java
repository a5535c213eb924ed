/*
 * Checks that UpdateLocalDatabaseTask writes the app's contact profile into the local database,
 * where AppHelper reads it back. Child rows such as emails, phones, descriptions and addresses
 * appear on the profile only after Profile.init loads them. The first test needs a database with
 * no contact profile yet. The second runs the task twice and checks that the row counts stay at
 * one.
 */
package com.beldaro.smalc.bl.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.AddressDbOperations;
import com.beldaro.smalc.db.model.AppDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setup profile is stored as the app's contact profile and read back from the local database. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLocalDatabaseTaskTest {

	/**
	 * The application context shared by AppHelper, the task and the DB operations, so all of them
	 * read and write the same local database.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void storesTheSetupProfileAsTheContactProfile() {
		// Precondition: no contact profile is stored before the task runs, so the profile read
		// afterwards can only come from the task.
		assertNull(new AppHelper(ctx).getAppContactProfile());

		new UpdateLocalDatabaseTask(ctx).execute();
		Profile profile = new AppHelper(ctx).getAppContactProfile();
		assertEquals("Riverside Insurance Agency", profile.getName());
		assertEquals("https://www.example.com/", profile.getWebsite());
		// The child rows come only with init.
		assertEquals("", new ProfileDeco(profile).getFirstEmailAddress());

		// Passing every OutriggerAttribute value loads all child collections, which is what lets
		// ProfileDeco find the first email, phone, mobile phone and main description below.
		Profile.init(profile, ctx, Profile.OutriggerAttribute.values());
		ProfileDeco deco = new ProfileDeco(profile);
		assertEquals("info@example.com", deco.getFirstEmailAddress());
		assertEquals("217-555-0100", deco.getFirstPhoneNumber());
		assertEquals("217-555-0100", deco.getFirstMobilePhoneNumberObj().getPhoneNumber());
		assertTrue(deco.getMainProfileDescription().getDescription().startsWith("Riverside"));

		// The address reached through the profile's address link is only a lazy-load placeholder
		// that carries an id, so its fields are fetched by that id before they are read.
		Address address = profile.getProfileAddresses().iterator().next().getAddress();
		assertTrue(address.isLazyLoad());
		address = AddressDbOperations.getInstance().findById(ctx, address.getId());
		assertEquals("100 Main Street", address.getLine1());
		assertEquals("62701", address.getZip());
	}

	@Test
	public void runningAgainReplacesTheRowsInsteadOfAddingThem() {
		new UpdateLocalDatabaseTask(ctx).execute();
		new UpdateLocalDatabaseTask(ctx).execute();

		// Two runs still leave exactly one app record, so the task replaces its rows rather than
		// appending to them.
		assertEquals(1, AppDbOperations.getInstance().countAppRecords(ctx));
		Profile profile = new AppHelper(ctx).getAppContactProfile();
		// Only emails and phone numbers are requested here, so the description list stays empty
		// even though the stored profile has one (the first test reads it); init fills only the
		// listed collections.
		Profile.init(profile, ctx, Profile.OutriggerAttribute.EMAIL, Profile.OutriggerAttribute.PHONE_NUMBER);
		assertEquals(1, profile.getProfileEmails().size());
		assertEquals(1, profile.getProfilePhoneNumbers().size());
		assertEquals(0, profile.getProfileDescriptions().size());
	}
}
