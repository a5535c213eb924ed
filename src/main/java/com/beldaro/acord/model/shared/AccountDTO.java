/*
 * Serializable account that holds only its profile. The profile starts null, and the setter stores
 * whatever reference it gets, null included.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A client-data account, with its own profile.
 */
public class AccountDTO implements Serializable {

	private static final long serialVersionUID = -1955740021317355296L;

	private ProfileDTO profile;

	public ProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}
}
