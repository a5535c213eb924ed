/*
 * Records the selected profile ids and whether selection is ALL or SINGLE. isInProfileIdList
 * checks one id, and isNothingSelected decides emptiness from the mode and a page size.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CProfileSelectCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 2581714657934294646L;
	private SelectionType selectionType = SelectionType.SINGLE;
	private List<Long> profileIdList = new ArrayList<Long>();
	
	public SelectionType getSelectionType() {
		return selectionType;
	}
	public void setSelectionType(SelectionType selectionType) {
		this.selectionType = selectionType;
	}
	public List<Long> getProfileIdList() {
		return profileIdList;
	}
	public void setProfileIdList(List<Long> profileIdList) {
		this.profileIdList = profileIdList;
	}
		
	/**
	 * Compares with equals, so Long values match by value. An empty list gives false.
	 */
	public boolean isInProfileIdList(Long profileId) {
		boolean result = false;
		for (Long profId : profileIdList) {
			if (profId.equals(profileId)) {
				result = true;
				break;
			}
		}
		return result;		
	}
	
	/**
	 * In ALL mode this is true only when the list size equals pageDataSetSize, so 10 ids on a
	 * 10-row page gives true and 9 gives false. In SINGLE mode it is true only for an empty list.
	 */
	public boolean isNothingSelected(int pageDataSetSize) {
		boolean result = true;
		if (this.selectionType.equals(SelectionType.ALL)) {
			result = pageDataSetSize == this.profileIdList.size();
		} else if (this.selectionType.equals(SelectionType.SINGLE)) {
			result = this.profileIdList.size() == 0;
		}
	
		return result;		
	}
	
	public enum SelectionType {
		ALL,
		SINGLE;		
	}
	
	
	
}
