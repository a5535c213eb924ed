package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * Defines the criteria selected to define canvass blocks from street(s)
 */
public class P0CanvassBlockDefineCriteria0DTO implements Serializable, ICanvassBlockDefineCriteria {
	
	private static final long serialVersionUID = 2709417249752653218L;

	private boolean unassignedOnly;
	private ContactStatus contactStatus;
	private String groupName;
	private AddressFilterType addressFilterType;
	private String blockName;
	
	{
		// Defaults apply to every instance, including deserialized ones: unassigned profiles only,
		// and not-contacted profiles only. groupName, addressFilterType and blockName start null
		// until set.
		this.unassignedOnly = true;
		this.contactStatus = ContactStatus.NOT_CONTACTED;
	}

	/**
	 * 
	 * @return only unassigned profiles considered in the canvass block build
	 */
	@Override
	public boolean isUnassignedOnly() {
		return unassignedOnly;
	}

	/**
	 * There is no interface setter for this, so changing it needs the concrete DTO type.
	 */
	public void setUnassignedOnly(boolean unassignedOnly) {
		this.unassignedOnly = unassignedOnly;
	}

	/**
	 * 
	 * @return only the profiles associated with the group considered in the canvass block build
	 */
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

	/**
	 * This overrides the NOT_CONTACTED default. NA is a distinct choice from null.
	 */
	public void setContactStatus(ContactStatus contactStatus) {
		this.contactStatus = contactStatus;
	}

	@Override
	public String getCanvassBlockName() {
		return blockName;
	}

	@Override
	public void setCanvassBlockName(String value) {
		// This is stored as blockName, but through the interface it is read and written as
		// getCanvassBlockName and setCanvassBlockName.
		blockName = value;
	}
}
