/*
 * Serializable contact record: an id, text fields for the name, the role and the ways to reach it,
 * and two AddressDTO values. All text fields start null, and the setters store values as given.
 * Because mailingAddress is built when the object is constructed, a caller can fill its fields at
 * once through getMailingAddress(), whereas mainAddress must be set before its fields can be
 * written.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A person or company of a profile, with its phones, e-mail, website and addresses. The
 * mailing address starts as an empty address; the main address starts null (none known).
 */
public class ContactDTO
	implements
		Serializable,
		ContactDtoConstants
{
	private static final long serialVersionUID = -2906171734711285127L;

	private Long id;
	private String name;
	private String company;
	private String title;
	private String responsibility;
	private String email;
	private String phoneNumber;
	private String cellNumber;
	private String faxNumber;
	private String website;
	/**
	 * Callers must test for null before reading its fields, unlike the mailing address in the
	 * usual case.
	 */
	private AddressDTO mainAddress;
	/**
	 * setMailingAddress(null) still replaces this default, so after such a call
	 * getMailingAddress() returns null. Callers cannot count on it being non-null.
	 */
	private AddressDTO mailingAddress = new AddressDTO();

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getResponsibility()
	{
		return responsibility;
	}

	public void setResponsibility(String responsibility)
	{
		this.responsibility = responsibility;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public String getCellNumber()
	{
		return cellNumber;
	}

	public void setCellNumber(String cellNumber)
	{
		this.cellNumber = cellNumber;
	}

	public String getFaxNumber()
	{
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber)
	{
		this.faxNumber = faxNumber;
	}

	public String getWebsite()
	{
		return website;
	}

	public void setWebsite(String website)
	{
		this.website = website;
	}

	public AddressDTO getMainAddress()
	{
		return mainAddress;
	}

	public void setMainAddress(AddressDTO mainAddress)
	{
		this.mainAddress = mainAddress;
	}

	public AddressDTO getMailingAddress()
	{
		return mailingAddress;
	}

	public void setMailingAddress(AddressDTO mailingAddress)
	{
		this.mailingAddress = mailingAddress;
	}
}
