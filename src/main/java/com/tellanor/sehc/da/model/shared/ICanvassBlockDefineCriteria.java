/*
 * Read view of the settings used to define a canvass block, with setters only for the address
 * filter type and the block name.
 */
package com.tellanor.sehc.da.model.shared;

import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.ContactStatus;

public interface ICanvassBlockDefineCriteria {
	/**
	 * A filter type takes one of three values: ALL, ODD_EVEN or ALTERNATE.
	 */
	public static enum AddressFilterType {
		ALL, ODD_EVEN, ALTERNATE
	}

	public abstract boolean isUnassignedOnly();

	public abstract String getGroupName();

	public abstract AddressFilterType getAddressFilterType();

	public abstract void setAddressFilterType(AddressFilterType addressFilterType);

	public abstract ContactStatus getContactStatus();

	public abstract String getCanvassBlockName();

	public abstract void setCanvassBlockName(String name);

}
