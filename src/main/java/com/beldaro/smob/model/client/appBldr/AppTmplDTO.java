/*
 * Serializable app template reference: an id, an AppTmplType name and major and minor version
 * numbers that default to -1. Static factories build a fresh instance for each of seven known
 * template ids, and getAppTmplInstance picks the factory that matches an id.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppTmplDTO implements Serializable {

	private static final long serialVersionUID = -5680836409860999774L;

	private Long id = -1L;

	private AppTmplType tmplName;
	/**
	 * Stays -1 until setMajorVersion or setMinorVersion is called; the factories below never set
	 * either.
	 */
	private Integer majorVersion = -1;

	private Integer minorVersion = -1;

	/**
	 * Tests the id against each known constant in turn with equals; e.g. an id equal to
	 * ID_APP_TMPL_30 returns a new POLITICAL_WALK_LIST template. An id matching none returns null,
	 * and a null appTmplId throws NullPointerException on the first equals call.
	 */
	public static AppTmplDTO getAppTmplInstance(Long appTmplId) {
		return appTmplId.equals(SysAppTmplId.ID_APP_TMPL_10)
				? getAppTmpl10Instance()
				: appTmplId.equals(SysAppTmplId.ID_APP_TMPL_20)
						? getAppTmpl20Instance()
						: appTmplId
								.equals(SysAppTmplId.ID_APP_TMPL_30)
										? getAppTmpl30Instance()
										: appTmplId
												.equals(SysAppTmplId.ID_APP_TMPL_40)
														? getAppTmpl40Instance()
														: appTmplId.equals(SysAppTmplId.ID_APP_TMPL_50)
																? getAppTmpl50Instance()
																: appTmplId.equals(SysAppTmplId.ID_APP_TMPL_60)
																		? getAppTmpl60Instance()
																		: appTmplId.equals(SysAppTmplId.ID_APP_TMPL_70)
																				? getAppTmpl70Instance()
																				: null;

	}

	/**
	 * Each factory sets only id and tmplName, leaving both versions at -1, and returns a new
	 * object per call, so callers may change it freely.
	 */
	public static AppTmplDTO getAppTmpl10Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_10);
		tmpl.setTmplName(AppTmplType.INSURANCE_CUSTOMER);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl20Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_20);
		tmpl.setTmplName(AppTmplType.INSURANCE_AGENT);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl30Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_30);
		tmpl.setTmplName(AppTmplType.POLITICAL_WALK_LIST);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl40Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_40);
		tmpl.setTmplName(AppTmplType.CDA_MOBILE);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl50Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_50);
		tmpl.setTmplName(AppTmplType.TMPL50);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl60Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_60);
		tmpl.setTmplName(AppTmplType.TMPL60);
		return tmpl;
	}

	public static AppTmplDTO getAppTmpl70Instance() {
		AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_70);
		tmpl.setTmplName(AppTmplType.TMPL70);
		return tmpl;
	}

	public AppTmplType getTmplName() {
		return tmplName;
	}

	public void setTmplName(AppTmplType name) {
		this.tmplName = name;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setMajorVersion(Integer majorVersion) {
		this.majorVersion = majorVersion;
	}

	public Integer getMajorVersion() {
		return majorVersion;
	}

	public void setMinorVersion(Integer minorVersion) {
		this.minorVersion = minorVersion;
	}

	public Integer getMinorVersion() {
		return minorVersion;
	}

}
