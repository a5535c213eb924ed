/*
 * Contract for canvass block build criteria; only the block name and address filter type can be
 * set through it, and the other values are read-only here.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface ICanvassBlockDefineCriteria {

	String getCanvassBlockName();
	void setCanvassBlockName(String value);
	
	boolean isUnassignedOnly();
	
	String getGroupName();
	
	enum AddressFilterType {
		ALL, 
		ODD_EVEN,
		ALTERNATE
	}
	
	AddressFilterType getAddressFilterType();
	void setAddressFilterType(AddressFilterType value);
	
	ContactStatus getContactStatus();
}
