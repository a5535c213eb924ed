/*
 * Serializable search criteria for targets: profile criteria, address criteria, an ordered sort
 * list, canvass block ids and a contact status. Every field starts non-null, with the contact
 * status at NA. The constructor seeds the sort list with one default TargetSortDTO, and addSort
 * appends further keys behind it.
 */
package com.tellanor.sehc.da.model.shared;

import com.beldaro.sh.da.model.shared.cmmn.SortOrder;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.ContactStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TargetCriteriaDTO implements Serializable {
	private static final long serialVersionUID = 7871230601968364179L;

	private TargetProfileCriteriaDTO	profileCriteria	= new TargetProfileCriteriaDTO();
	private AddressCriteriaDTO			addrCriteria	= new AddressCriteriaDTO();
	private List<TargetSortDTO>			sortList		= new ArrayList<TargetSortDTO>();
	private List<Long>					cnvssBlckIds	= new ArrayList<Long>();
	private ContactStatus			contactStatus	= ContactStatus.NA;

	/**
	 * The default sort entry stays first in the list, and keys added later sort after it.
	 */
	public TargetCriteriaDTO() {
		sortList.add(new TargetSortDTO());
	}

	public TargetProfileCriteriaDTO getProfileCriteria() {
		return profileCriteria;
	}

	public void setProfileCriteria(TargetProfileCriteriaDTO profileCriteria) {
		this.profileCriteria = profileCriteria;
	}

	public AddressCriteriaDTO getAddrCriteria() {
		return addrCriteria;
	}

	public void setAddrCriteria(AddressCriteriaDTO addrCriteria) {
		this.addrCriteria = addrCriteria;
	}

	public List<TargetSortDTO> getSortList() {
		return sortList;
	}

	/**
	 * This replaces the whole list, including the seeded default, and addSort then appends to the
	 * list that was set.
	 */
	public void setSortList(List<TargetSortDTO> sortList) {
		this.sortList = sortList;
	}
	
	/**
	 * Appends and never replaces. On a new instance, addSort(MAIL_ADDR1_RTE, order) gives three
	 * entries: the default, the route, then MAIL_ADDR1_ST_NBR with the same order.
	 */
	public void addSort(TargetSortDTO.SortBy sortBy, SortOrder sortOrder) {
		sortList.add(new TargetSortDTO(sortBy, sortOrder));
		// sortBy must be non-null, since equals is called on it.
		if(sortBy.equals(TargetSortDTO.SortBy.MAIL_ADDR1_RTE)) {
			// Do nested sorting for route and street number
			sortList.add(new TargetSortDTO(TargetSortDTO.SortBy.MAIL_ADDR1_ST_NBR, sortOrder));
		}
	}

	public List<Long> getCnvssBlckIds() {
		return cnvssBlckIds;
	}

	public void setCnvssBlckIds(List<Long> cnvssBlckIds) {
		this.cnvssBlckIds = cnvssBlckIds;
	}

	public ContactStatus getContactStatus() {
		return contactStatus;
	}

	public void setContactStatus(ContactStatus contactStatus) {
		this.contactStatus = contactStatus;
	}

}
