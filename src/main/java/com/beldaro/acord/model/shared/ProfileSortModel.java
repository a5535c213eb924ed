/*
 * Serializable sort key for profile lists that records which profile property to sort on, which
 * direction and whether case is ignored. Both constructors turn ignoreCase on. The no-argument
 * constructor also picks NAME in ascending order, and getDefaultSortList wraps that default in a
 * one-element list.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.constants.CDAConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfileSortModel
	implements
		Serializable
{
	private static final long serialVersionUID = 8540857482444792023L;

	private CDAConstants.ProfileEntityProperty      property;
	private boolean                                 ignoreCase;
	private CDAConstants.SortOrder                  sortOrder;

	public ProfileSortModel()
	{
		property   = CDAConstants.ProfileEntityProperty.NAME;
		ignoreCase = true;
		sortOrder  = CDAConstants.SortOrder.ASCENDING;
	}
	
	/**
	 * Takes property and order as given, including null. ignoreCase is still set to true, so
	 * case-sensitive sorting needs a separate setIgnoreCase(false) call.
	 */
	public ProfileSortModel(
		CDAConstants.ProfileEntityProperty property, 
		CDAConstants.SortOrder             sortOrder
	)
	{
		this.property   = property  ;
		this.sortOrder  = sortOrder ;
		this.ignoreCase = true;
	}
	
	public CDAConstants.ProfileEntityProperty getProperty()
	{
		return property;
	}
	public void setProperty(CDAConstants.ProfileEntityProperty property)
	{
		this.property = property;
	}
	public CDAConstants.SortOrder getSortOrder()
	{
		return sortOrder;
	}
	public void setSortOrder(CDAConstants.SortOrder sortOrder)
	{
		this.sortOrder = sortOrder;
	}
	
	public boolean isIgnoreCase()
	{
		return ignoreCase;
	}
	
	public void setIgnoreCase(boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
	}
	
	/**
	 * Builds a new ArrayList on each call, so a caller can add further keys without affecting any
	 * other caller's list.
	 */
	public static List<ProfileSortModel> getDefaultSortList()
	{
		List<ProfileSortModel> sortList = new ArrayList<ProfileSortModel>();
		sortList.add(new ProfileSortModel());
		return sortList;
	}
}
