/*
 * Serializable policy with an id, a number and a type string, all starting null. The number is
 * kept as a string, so leading zeros and letters are preserved.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class PolicyDTO
	implements
		Serializable,
		PolicyDtoConstants
{
	private static final long serialVersionUID = 3316927480045582113L;

	private Long id;
	private String number;
	private String type;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
