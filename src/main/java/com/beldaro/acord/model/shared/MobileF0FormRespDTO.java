/*
 * Serializable form response with its own id, the id of the form it answers, a name, an icon URL
 * and a creation date, all null until set. The Date is stored and returned by reference, so
 * changing it through the getter changes the value held inside this object.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.Date;

/**
 * A mobile form response kept by the client-data server: the form it answers, its name and the
 * icon shown for it.
 */
public class MobileF0FormRespDTO
	implements
		Serializable
{
	private static final long serialVersionUID = -4471840215196652740L;

	private Long id;
	private Long formId;
	private String name;
	private String iconUrl;
	private Date dateCreated;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getFormId()
	{
		return formId;
	}

	public void setFormId(Long formId)
	{
		this.formId = formId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public Date getDateCreated()
	{
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated)
	{
		this.dateCreated = dateCreated;
	}
}
