/*
 * Serializable request data for a new item. It carries ids for a client profile, a producer
 * profile and a policy, a choice of address kind and name kind, a list of further ids and a URL.
 * Two nested enums supply the choices, and two Long constants hold fixed negative ids.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * new certificate
 */
public class NewCfDTO
	implements Serializable
{
	private static final long serialVersionUID = 3238804770009101114L;

	/**
	 * These are boxed Long constants, so compare against them with equals, since == compares
	 * object identity.
	 */
	public static final Long    ID_MY_PROFILE = -1l;
	public static final Long    ID_AGENCY     = -2l;
		
	private Long                afClntPrflId;
	/**
	 * Selects Physical or Mailing through the nested AddressType enum; null until set.
	 */
	private AddressType         afClntAddrType;
	/**
	 * Selects Person or Company through the nested NameType enum; null until set.
	 */
	private NameType            afClntNmType;
	private Long                afProducerPrflId;
	private Long                afPolicyId;
	/**
	 * Starts as an empty list, so ids can be appended through getBfIds. setBfIds swaps in the
	 * caller's list object.
	 */
	private List<Long>          bfIds = new ArrayList<Long>();
	private String				doneUrl;
	
	public Long getAfClntPrflId() {
		return afClntPrflId;
	}
	public void setAfClntPrflId(Long afClntPrflId) {
		this.afClntPrflId = afClntPrflId;
	}
	public AddressType getAfClntAddrType() {
		return afClntAddrType;
	}
	public void setAfClntAddrType(AddressType afClntAddrType) {
		this.afClntAddrType = afClntAddrType;
	}
	public Long getAfPolicyId() {
		return afPolicyId;
	}
	public void setAfPolicyId(Long afPolicyId) {
		this.afPolicyId = afPolicyId;
	}
	public String getDoneUrl() {
		return doneUrl;
	}
	public void setDoneUrl(String doneUrl) {
		this.doneUrl = doneUrl;
	}
	public NameType getAfClntNmType() {
		return afClntNmType;
	}
	public void setAfClntNmType(NameType afClntNmType) {
		this.afClntNmType = afClntNmType;
	}
	public Long getAfProducerPrflId() {
		return afProducerPrflId;
	}
	public void setAfProducerPrflId(Long afProducerPrflId) {
		this.afProducerPrflId = afProducerPrflId;
	}
	public List<Long> getBfIds() {
		return bfIds;
	}
	public void setBfIds(List<Long> bfIds) {
		this.bfIds = bfIds;
	}

	/**
	 * The semicolon after this enum's closing brace is an empty declaration and has no effect.
	 */
	public enum AddressType
	{
		Physical,
		Mailing
	};

	public enum NameType
	{
		Person,
		Company
	}
}
