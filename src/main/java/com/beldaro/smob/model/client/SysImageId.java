/*
 * Constants are boxed Long objects, so compare them with equals, since == compares references.
 */
package com.beldaro.smob.model.client;

/**
 * Ids of the system's default images.
 */
public interface SysImageId {

	public static final Long ID_APP_ICON_DEFAULT = 1L;

	public static final Long ID_APP_SPLASHSCREEN_DEFAULT = 2L;
}
