/*
 * Serializable search request for the profile list. The sort is an ordered list with the primary
 * sort first: addSortModel pushes a model to the front, clearing the rest unless told to append,
 * and getSortBy names the front entry's property. The remaining fields are plain criteria, read
 * and written through getters and setters with no checks.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.constants.CDAConstants;

import java.io.Serializable;
import java.util.List;

/**
 * What the profile list asks for: the search mode with its fields, the filter by first letter and
 * the sort. Text fields start empty, which matches everything.
 */
public class ProfileCriteriaDTO
	implements
		Serializable
{
	private static final long serialVersionUID = -8020366526815513304L;

	/**
	 * Defaults to SIMPLE. setSearchType does not reset the text fields, so values entered for one
	 * mode stay set after a switch.
	 */
	private CDAConstants.SearchType				searchType = CDAConstants.SearchType.SIMPLE;
	/**
	 * Setters store what they get, null included, so only a field that was never set is sure to be
	 * non-null.
	 */
	private String								name = "";
	private String								all = "";
	private String								tag = "";
	private String								exactTag = "";
	private String								description = "";
	private String								note = "";
	private String								phoneNumber = "";
	private String								faxNumber = "";
	private String								email = "";
	private String								website = "";
	private String								address = "";
	private String								addressCity = "";
	private String								addressState = "";
	private String								addressZipCode = "";
	private String								relationshipType = "";
	private String								companyName = "";
	private String								group = "";
	/**
	 * Unlike the text criteria this starts null, so readers must handle a missing property.
	 */
	private CDAConstants.ProfileEntityProperty	filterByFirstLetterProperty;
	private boolean								myPeopleOnly = false;
	/**
	 * Filled from ProfileSortModel.getDefaultSortList() at construction. addSortModel changes this
	 * list in place, so it must be mutable; setSortList swaps in the caller's list by reference.
	 */
	private List<ProfileSortModel>				sortList = ProfileSortModel.getDefaultSortList();

	/**
	 * Puts the sort model first; without append it replaces the sort list.
	 */
	public void addSortModel(ProfileSortModel sortModel, boolean append)
	{
		// With append false the old models are dropped first, leaving the new model as the only
		// sort.
		if (!append)
		{
			sortList.clear();
		}
		// Index 0 makes the newest model the primary sort. Example: starting from [A], adding B
		// with append true gives [B, A], and with append false gives [B].
		sortList.add(0, sortModel);
	}

	/**
	 * The property of the first sort model (as the server's sort-by), or NAME without one.
	 */
	public String getSortBy()
	{
		// An empty list falls back to the name of NAME; otherwise the first model's property name
		// is used, so [B, A] yields the name of B. A null list, or a null property in the first
		// model, throws NullPointerException.
		return sortList.isEmpty() ? CDAConstants.ProfileEntityProperty.NAME.name() : sortList.get(0).getProperty().name();
	}

	public List<ProfileSortModel> getSortList()
	{
		return sortList;
	}

	public void setSortList(List<ProfileSortModel> sortList)
	{
		// No copy is made, so later changes to the caller's list change this object's sort.
		this.sortList = sortList;
	}

	public CDAConstants.SearchType getSearchType()
	{
		return searchType;
	}

	public void setSearchType(CDAConstants.SearchType searchType)
	{
		this.searchType = searchType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getAll()
	{
		return all;
	}

	public void setAll(String all)
	{
		this.all = all;
	}

	public String getTag()
	{
		return tag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public String getExactTag()
	{
		return exactTag;
	}

	public void setExactTag(String exactTag)
	{
		this.exactTag = exactTag;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public String getFaxNumber()
	{
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber)
	{
		this.faxNumber = faxNumber;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getWebsite()
	{
		return website;
	}

	public void setWebsite(String website)
	{
		this.website = website;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getAddressCity()
	{
		return addressCity;
	}

	public void setAddressCity(String addressCity)
	{
		this.addressCity = addressCity;
	}

	public String getAddressState()
	{
		return addressState;
	}

	public void setAddressState(String addressState)
	{
		this.addressState = addressState;
	}

	public String getAddressZipCode()
	{
		return addressZipCode;
	}

	public void setAddressZipCode(String addressZipCode)
	{
		this.addressZipCode = addressZipCode;
	}

	public String getRelationshipType()
	{
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType)
	{
		this.relationshipType = relationshipType;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getGroup()
	{
		return group;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}

	public CDAConstants.ProfileEntityProperty getFilterByFirstLetterProperty()
	{
		return filterByFirstLetterProperty;
	}

	public void setFilterByFirstLetterProperty(CDAConstants.ProfileEntityProperty filterByFirstLetterProperty)
	{
		this.filterByFirstLetterProperty = filterByFirstLetterProperty;
	}

	public boolean isMyPeopleOnly()
	{
		return myPeopleOnly;
	}

	public void setMyPeopleOnly(boolean myPeopleOnly)
	{
		this.myPeopleOnly = myPeopleOnly;
	}
}
