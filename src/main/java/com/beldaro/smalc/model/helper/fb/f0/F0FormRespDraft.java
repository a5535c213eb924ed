/*
 * Holds one draft as the bean that Cache0F0FormRespDraftDbOps reads and writes; its values list is
 * what that class turns into XML and back. The draft's id also serves as that class's switch
 * between insert and update.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * A form response saved on the device before it is submitted: the values entered so far, one per
 * component, for one form and one group (the signed-in account).
 */
public class F0FormRespDraft {

	/**
	 * Null until the draft is first saved.
	 */
	private Long id;
	private String grpId;
	private Long formId;
	private String name;
	/**
	 * Written to dt_mdfd, which orders the group's drafts; it stays 0 until it is set.
	 */
	private long dateModified;
	/**
	 * Starts as an empty list, so a new draft is serialized with no values rather than with null.
	 */
	private List<F0ComponentValueMapDTO> values = new ArrayList<F0ComponentValueMapDTO>();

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

	public long getDateModified() {
		return dateModified;
	}

	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}

	public List<F0ComponentValueMapDTO> getValues() {
		return values;
	}

	public void setValues(List<F0ComponentValueMapDTO> values) {
		this.values = values;
	}

}
