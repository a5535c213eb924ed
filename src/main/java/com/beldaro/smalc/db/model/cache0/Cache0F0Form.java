/*
 * Carries one row of c0_f0_form between Cache0F0FormDbOps and its callers.
 */
package com.beldaro.smalc.db.model.cache0;

/**
 * A blank form kept in the local cache for one group (the signed-in account), as the form's XML.
 */
public class Cache0F0Form {

	/**
	 * The group of forms cached without an account.
	 */
	public static final String GRP_ID_NONE = "";

	/**
	 * Row id assigned by SQLite; Cache0F0FormDbOps.insertOrUpdate writes it back onto the object
	 * after a save.
	 */
	private Long id;
	/**
	 * Together with formId, this forms the table's unique key, so there is one cached copy per
	 * form per group.
	 */
	private String grpId;
	private Long formId;
	private String name;
	/**
	 * The whole form as XML text, stored as given and not parsed here.
	 */
	private String formXml;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getGrpId() {
		return grpId;
	}

	public void setGrpId(String grpId) {
		this.grpId = grpId;
	}

	public Long getFormId() {
		return formId;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFormXml() {
		return formXml;
	}

	public void setFormXml(String formXml) {
		this.formXml = formXml;
	}

}
