/*
 * Serializable search criteria for questionnaire answers: six Boolean answer filters, nested
 * profile and mailing address criteria, and an ordered list of sort entries. The sort list starts
 * with one default entry, and addSort appends after it, so the default stays first unless
 * setSortList replaces the whole list.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import com.beldaro.sh.da.model.shared.cmmn.CAddressCriteriaDTO;
import com.beldaro.sh.da.model.shared.cmmn.CProfileCriteriaDTO;
import com.beldaro.sh.da.model.shared.cmmn.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class P0Questionnaire1CriteriaDTO implements Serializable
{
	private static final long serialVersionUID = 6864288149655528145L;

	/**
	 * Each boxed Boolean starts null, giving three states: true, false, or not set.
	 */
	private Boolean votingForCandidate;

	private Boolean yardSign;

	private Boolean willingToVolunteer;

	private Boolean addToMailList;

	private Boolean addToEmailList;

	private Boolean targetToDoor;

	/**
	 * The nested criteria objects are created up front, so their getters return non-null until a
	 * setter is given null.
	 */
	private CProfileCriteriaDTO profileCriteria = new CProfileCriteriaDTO();

	private CAddressCriteriaDTO mailingAddressCriteria = new CAddressCriteriaDTO();

	private List<P0Questionnaire1SortDTO> sortList = new ArrayList<P0Questionnaire1SortDTO>();

	{
		// Seeds the list with one no-argument sort entry before any addSort call.
		sortList.add(new P0Questionnaire1SortDTO());
	}

	public Boolean getVotingForCandidate()
	{
		return votingForCandidate;
	}

	public void setVotingForCandidate(Boolean votingForCandidate)
	{
		this.votingForCandidate = votingForCandidate;
	}

	public Boolean getYardSign()
	{
		return yardSign;
	}

	public void setYardSign(Boolean yardSign)
	{
		this.yardSign = yardSign;
	}

	public Boolean getWillingToVolunteer()
	{
		return willingToVolunteer;
	}

	public void setWillingToVolunteer(Boolean willingToVolunteer)
	{
		this.willingToVolunteer = willingToVolunteer;
	}

	public Boolean getAddToMailList()
	{
		return addToMailList;
	}

	public void setAddToMailList(Boolean addToMailList)
	{
		this.addToMailList = addToMailList;
	}

	public Boolean getAddToEmailList()
	{
		return addToEmailList;
	}

	public void setAddToEmailList(Boolean addToEmailList)
	{
		this.addToEmailList = addToEmailList;
	}

	public Boolean getTargetToDoor()
	{
		return targetToDoor;
	}

	public void setTargetToDoor(Boolean targetToDoor)
	{
		this.targetToDoor = targetToDoor;
	}

	public CProfileCriteriaDTO getProfileCriteria()
	{
		return profileCriteria;
	}

	public void setProfileCriteria(CProfileCriteriaDTO profileCriteria)
	{
		this.profileCriteria = profileCriteria;
	}

	public CAddressCriteriaDTO getMailingAddressCriteria()
	{
		return mailingAddressCriteria;
	}

	public void setMailingAddressCriteria(CAddressCriteriaDTO mailingAddressCriteria)
	{
		this.mailingAddressCriteria = mailingAddressCriteria;
	}

	public List<P0Questionnaire1SortDTO> getSortList()
	{
		return sortList;
	}

	public void setSortList(List<P0Questionnaire1SortDTO> sortList)
	{
		this.sortList = sortList;
	}

	/**
	 * Appends one sort entry, and for MAIL_ADDR1_RTE also appends a MAIL_ADDR1_ST_NBR entry with
	 * the same order right after it. For example, on a fresh object, addSort(MAIL_ADDR1_RTE,
	 * order) leaves three entries: the default, the route entry, then the street number entry.
	 */
	public void addSort(P0Questionnaire1SortDTO.SortBy sortBy, SortOrder sortOrder)
	{
		sortList.add(new P0Questionnaire1SortDTO(sortBy, sortOrder));
		if (sortBy.equals(P0Questionnaire1SortDTO.SortBy.MAIL_ADDR1_RTE))
		{
			sortList.add(new P0Questionnaire1SortDTO(P0Questionnaire1SortDTO.SortBy.MAIL_ADDR1_ST_NBR, sortOrder));
		}
	}
}
