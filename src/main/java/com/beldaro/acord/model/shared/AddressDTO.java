/*
 * Serializable postal address with an id, two address lines, city, state and zip. Every field is a
 * wrapper or string that starts null and is stored as given. Line one is kept both whole and split
 * into a number and a name. The setters keep no link between these three, so code that changes one
 * must set the others itself.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AddressDTO
	implements
		Serializable,
		AddressDtoConstants
{
	private static final long serialVersionUID = -3185094733529374862L;

	private Long	id;
	private String	addressLine1;
	/**
	 * Integer rather than int, so an unknown house number stays null instead of reading as 0.
	 */
	private Integer	addressLine1Number;
	private String	addressLine1Name;
	private String	addressLine2;
	private String	city;
	private String	state;
	private String	zip;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getAddressLine1()
	{
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	public Integer getAddressLine1Number()
	{
		return addressLine1Number;
	}

	public void setAddressLine1Number(Integer addressLine1Number)
	{
		this.addressLine1Number = addressLine1Number;
	}

	public String getAddressLine1Name()
	{
		return addressLine1Name;
	}

	public void setAddressLine1Name(String addressLine1Name)
	{
		this.addressLine1Name = addressLine1Name;
	}

	public String getAddressLine2()
	{
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2)
	{
		this.addressLine2 = addressLine2;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getState()
	{
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getZip()
	{
		return zip;
	}

	public void setZip(String zip)
	{
		this.zip = zip;
	}
}
