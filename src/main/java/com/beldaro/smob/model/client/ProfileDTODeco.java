/*
 * Holds one ProfileDTO, fixed at construction, and returns that same instance from getProfile.
 */
package com.beldaro.smob.model.client;

/**
 * Decorates a profile, see ProfileDTO.useDecorator().
 */
public class ProfileDTODeco {

	private final ProfileDTO profile;

	public ProfileDTODeco(ProfileDTO profile) {
		this.profile = profile;
	}

	public ProfileDTO getProfile() {
		return profile;
	}
}
