package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import com.beldaro.sh.da.model.shared.cmmn.CAddressCriteriaDTO;
import com.beldaro.sh.da.model.shared.cmmn.CProfileCriteriaDTO;
import com.beldaro.sh.da.model.shared.cmmn.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts non-null, so a fresh instance can be used without null checks. Only the
 * setters can introduce null.
 */
public class P0TargetCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 7871230601968364179L;
	
	private CProfileCriteriaDTO profileCriteria = new CProfileCriteriaDTO();
	
	private CAddressCriteriaDTO mailingAddressCriteria = new CAddressCriteriaDTO();

	private List<P0TargetSortDTO> sortList = new ArrayList<P0TargetSortDTO>();
	
	private List<Long> cnvssBlckIds = new ArrayList<Long>();
	
	private ContactStatus contactStatus = ContactStatus.NA;
	
	/**
	 * A new instance already holds one default sort entry, and addSort appends after it rather
	 * than replacing it.
	 */
	public P0TargetCriteriaDTO() {
		sortList.add(new P0TargetSortDTO());
	}

	/**
	 * @return the profileCriteria
	 */
	public CProfileCriteriaDTO getProfileCriteria() {
		return profileCriteria;
	}

	/**
	 * @param profileCriteria the profileCriteria to set
	 */
	public void setProfileCriteria(CProfileCriteriaDTO profileCriteria) {
		this.profileCriteria = profileCriteria;
	}

	/**
	 * @return the mailingAddressCriteria
	 */
	public CAddressCriteriaDTO getMailingAddressCriteria() {
		return mailingAddressCriteria;
	}

	/**
	 * @param mailingAddressCriteria the mailingAddressCriteria to set
	 */
	public void setMailingAddressCriteria(
			CAddressCriteriaDTO mailingAddressCriteria) {
		this.mailingAddressCriteria = mailingAddressCriteria;
	}

	/**
	 * @return the sortList
	 */
	public List<P0TargetSortDTO> getSortList() {
		return sortList;
	}

	/**
	 * @param sortList the sortList to set
	 */
	public void setSortList(List<P0TargetSortDTO> sortList) {
		// This replaces the whole list, default entry included. The caller's list is stored as
		// given, not copied.
		this.sortList = sortList;
	}
	
	/**
	 * Adds a sort; sorting by mailing address route also sorts by street number.
	 */
	public void addSort(P0TargetSortDTO.SortBy sb, SortOrder so) {
		sortList.add(new P0TargetSortDTO(sb, so));
		
		// MAIL_ADDR1_RTE adds a second entry for street number with the same order, so the list
		// grows by two. A null sb throws NullPointerException here.
		if(sb.equals(P0TargetSortDTO.SortBy.MAIL_ADDR1_RTE)) {
			sortList.add(new P0TargetSortDTO(P0TargetSortDTO.SortBy.MAIL_ADDR1_ST_NBR, so));
		}
		
	}

	/**
	 * @return the cnvssBlckIds
	 */
	public List<Long> getCnvssBlckIds() {
		return cnvssBlckIds;
	}

	/**
	 * @param cnvssBlckIds the cnvssBlckIds to set
	 */
	public void setCnvssBlckIds(List<Long> cnvssBlckIds) {
		this.cnvssBlckIds = cnvssBlckIds;
	}

	/**
	 * @return the contactStatus
	 */
	public ContactStatus getContactStatus() {
		return contactStatus;
	}

	/**
	 * @param contactStatus the contactStatus to set
	 */
	public void setContactStatus(ContactStatus contactStatus) {
		this.contactStatus = contactStatus;
	}

}
