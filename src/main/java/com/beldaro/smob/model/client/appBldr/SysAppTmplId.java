/*
 * Template ids as boxed Long constants spaced by ten, from 10 to 70; compare them with equals,
 * because == compares Long references.
 */
package com.beldaro.smob.model.client.appBldr;

/**
 * Ids of the system's app templates.
 */
public interface SysAppTmplId {

	public static final Long ID_APP_TMPL_10 = 10L;
	public static final Long ID_APP_TMPL_20 = 20L;
	public static final Long ID_APP_TMPL_30 = 30L;
	public static final Long ID_APP_TMPL_40 = 40L;
	public static final Long ID_APP_TMPL_50 = 50L;
	public static final Long ID_APP_TMPL_60 = 60L;
	public static final Long ID_APP_TMPL_70 = 70L;
}
