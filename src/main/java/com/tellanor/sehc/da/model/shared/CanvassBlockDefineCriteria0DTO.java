/*
 * Serializable implementation of ICanvassBlockDefineCriteria that stores the settings for defining
 * a block: group name, address filter type, an unassigned-only flag, a contact status and the
 * block name. It defaults to unassigned only and NOT_CONTACTED. Group name, filter type and block
 * name start null until set.
 */
package com.tellanor.sehc.da.model.shared;

import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.ContactStatus;

import java.io.Serializable;

public class CanvassBlockDefineCriteria0DTO implements Serializable, ICanvassBlockDefineCriteria {
	private static final long	serialVersionUID	= -7805974662643721668L;
	private String				groupName;
	private AddressFilterType	addressFilterType;
	private boolean				unassignedOnly		= true;
	private ContactStatus	contactStatus		= ContactStatus.NOT_CONTACTED;
	private String				blockName;

	@Override
	public boolean isUnassignedOnly() {
		return unassignedOnly;
	}
	
	/**
	 * Setters for the flag, group name and contact status exist only on this class; through the
	 * interface only the filter type and block name can be changed.
	 */
	public void setUnassignedOnly(boolean unassignedOnly) {
		this.unassignedOnly = unassignedOnly;
	}
	
	@Override
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public AddressFilterType getAddressFilterType() {
		return addressFilterType;
	}

	@Override
	public void setAddressFilterType(AddressFilterType addressFilterType) {
		this.addressFilterType = addressFilterType;
	}

	@Override
	public ContactStatus getContactStatus() {
		return contactStatus;
	}

	public void setContactStatus(ContactStatus contactStatus) {
		this.contactStatus = contactStatus;
	}

	@Override
	public String getCanvassBlockName() {
		return blockName;
	}

	/**
	 * The interface names this value canvass block name, while the field here is blockName.
	 */
	@Override
	public void setCanvassBlockName(String value) {
		blockName = value;
	}

}
