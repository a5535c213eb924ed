/*
 * Serializable profile description with a nullable id and a description string, stored as given.
 * It takes on ProfileDescDtoConstants by implementing that interface.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class ProfileDescDTO
	implements
		Serializable,
		ProfileDescDtoConstants
{
	private static final long serialVersionUID = 5521946015870134093L;

	private Long id;
	private String description;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
