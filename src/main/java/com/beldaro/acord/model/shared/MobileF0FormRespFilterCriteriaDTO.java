/*
 * Serializable filter holding a single name string, which starts null and is stored as given.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class MobileF0FormRespFilterCriteriaDTO
	implements
		Serializable
{
	private static final long serialVersionUID = 2294856510419722031L;

	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
