/*
 * Serializable certificate holder with an id and a name. Both start null and are stored as given,
 * without checks.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class CertHolderDTO
	implements
		Serializable
{
	private static final long serialVersionUID = -1529380457146236071L;

	private Long id;
	private String name;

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
}
