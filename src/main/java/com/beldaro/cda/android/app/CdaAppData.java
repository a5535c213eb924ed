/*
 * Keeps app-wide state in memory on one static instance that activities write before opening
 * another screen and read back after. This state covers the login result, search criteria, the
 * selected profile, file and email requests, notification ids and form access. Login state is
 * derived rather than stored: getCredentials converts the in-memory LoginResult through
 * LoginResultFileHelper, and isLoggedIn tests that result for null. logOut removes the stored
 * login file and clears the field, so both checks report logged out afterwards.
 */
package com.beldaro.cda.android.app;

import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.storage.LoginResultFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide data kept in memory through a single shared instance.
 *
 */
public class CdaAppData {
	/**
	 * A public static field, so every screen reads and writes the same object and a value set on
	 * one screen is seen by all later readers in the process.
	 */
	public static CdaAppData instance = new CdaAppData();

	private LoginResult loginResult;
	private ProfileCriteriaDTO profileCriteria;
	private ProfileDTO profile;
	private String activationCode;
	private FileCriteriaDTO fileCriteria;
	private EmailDeliveryRqst emailDeliveryRqst;
	/**
	 * Stays null until a setter or the NullSafe getter assigns a list; callers of the plain getter
	 * must handle null.
	 */
	private List<Integer> flatFormDloadServiceNotificationIds;
	private AdmnAcctMobileFormAccessDTO mobileFormAccess;

	public LoginResult getLoginResult() {
		return loginResult;
	}

	public void setLoginResult(LoginResult loginResult) {
		this.loginResult = loginResult;
	}

	/**
	 * A new helper is built on every call from the given context, and the credentials come only
	 * from the in-memory loginResult field, which logOut sets to null.
	 */
	public CdaCredentials getCredentials(Context context) {
		LoginResultFileHelper loginResultFileHelper = new LoginResultFileHelper(context);
		return loginResultFileHelper.toCredentials(loginResult);
	}

	public void setProfileCriteria(ProfileCriteriaDTO profileCriteria) {
		this.profileCriteria = profileCriteria;
	}

	public ProfileCriteriaDTO getProfileCriteria() {
		return profileCriteria;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public FileCriteriaDTO getFileCriteria() {
		return fileCriteria;
	}

	public void setFileCriteria(FileCriteriaDTO fileCriteria) {
		this.fileCriteria = fileCriteria;
	}

	public EmailDeliveryRqst getEmailDeliveryRqst() {
		return emailDeliveryRqst;
	}

	public void setEmailDeliveryRqst(EmailDeliveryRqst emailDeliveryRqst) {
		this.emailDeliveryRqst = emailDeliveryRqst;
	}

	public void logOut(Context context) {
		// Log out the user by deleting the locally stored login result.
		LoginResultFileHelper loginResultFileHelper = new LoginResultFileHelper(context);
		// The stored copy is deleted before the field is cleared, so both the file and memory are
		// emptied for the next isLoggedIn check.
		loginResultFileHelper.deleteLoginResult();
		setLoginResult(null);
	}

	public boolean isLoggedIn(Context context) {
		// Logged in means only that credentials can be built from the current loginResult; no
		// server call is made.
		return getCredentials(context) != null;
	}

	public List<Integer> getFlatFormDloadServiceNotificationIds() {
		return flatFormDloadServiceNotificationIds;
	}

	/**
	 * Lazily creates and keeps an empty list, so callers can add ids without a null check and
	 * later calls return that same list with their additions.
	 */
	public List<Integer> getFlatFormDloadServiceNotificationIdsNullSafe() {
		if (flatFormDloadServiceNotificationIds == null) {
			flatFormDloadServiceNotificationIds = new ArrayList<Integer>();
		}
		return flatFormDloadServiceNotificationIds;
	}

	/**
	 * The caller's list reference is stored as is, so later changes made through either reference
	 * are shared.
	 */
	public void setFlatFormDloadServiceNotificationIds(List<Integer> flatFormDloadServiceNotificationIds) {
		this.flatFormDloadServiceNotificationIds = flatFormDloadServiceNotificationIds;
	}

	public AdmnAcctMobileFormAccessDTO getMobileFormAccess() {
		return mobileFormAccess;
	}

	public void setMobileFormAccess(AdmnAcctMobileFormAccessDTO mobileFormAccess) {
		this.mobileFormAccess = mobileFormAccess;
	}

}
