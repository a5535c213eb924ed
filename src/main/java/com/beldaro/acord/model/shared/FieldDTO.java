/*
 * Serializable name and value pair of strings; both start null and are stored as given. The class
 * defines no equals, so two fields with the same name are still distinct objects.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A custom field of a profile: its name and value.
 */
public class FieldDTO
	implements
		Serializable
{
	private static final long serialVersionUID = -7405393236532160473L;

	private String name;
	private String value;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
