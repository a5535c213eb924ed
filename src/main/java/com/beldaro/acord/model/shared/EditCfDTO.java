/*
 * Serializable request data for an edit. It carries the item's id, a policy id, a list of further
 * ids and a URL string, all stored as given with no validation.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * edit certificate
 */
public class EditCfDTO
	implements Serializable
{
	private static final long serialVersionUID = -3593620093422910373L;

	private Long   cfId;
	private String				doneUrl;
	private Long				policyId;
	/**
	 * Starts as an empty list, so callers can append through getBfIds without a null check.
	 * setBfIds replaces the list object and accepts null.
	 */
	private List<Long>          bfIds = new ArrayList<Long>();
	
	public Long getCfId() {
		return cfId;
	}
	public void setCfId(Long cfId) {
		this.cfId = cfId;
	}
	public List<Long> getBfIds() {
		return bfIds;
	}
	public void setBfIds(List<Long> bfIds) {
		this.bfIds = bfIds;
	}
	public Long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	public String getDoneUrl() {
		return doneUrl;
	}
	public void setDoneUrl(String doneUrl) {
		this.doneUrl = doneUrl;
	}
}
