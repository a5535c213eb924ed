/*
 * Serializable wrapper that pairs an id with a client-data ProfileDTO, which holds the contact.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

import com.beldaro.acord.model.shared.ProfileDTO;

import java.io.Serializable;

/**
 * Political profile; its parent is the client-data profile with the contact.
 */
public class PProfileDTO implements Serializable {

	private static final long serialVersionUID = 2419087150563021944L;
	/**
	 * Starts at -1, so a profile parsed without an id element reads -1 rather than null; setId can
	 * still store null.
	 */
	private Long id = -1L;
	private ProfileDTO parentProfile;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ProfileDTO getParentProfile() {
		return parentProfile;
	}

	public void setParentProfile(ProfileDTO parentProfile) {
		this.parentProfile = parentProfile;
	}
}
