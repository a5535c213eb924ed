/*
 * Serializable listing entry with an id, a name, a type, an icon URL and a version number, all
 * null until set and stored as given. The type is a free string rather than an enum. Because ver
 * is an Integer, an entry without a version reads as null rather than 0.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A file or folder of the client-data file system as listed to the app.
 */
public class FileMetadataDTO
	implements
		Serializable,
		FileMetadataDtoConstants
{
	private static final long serialVersionUID = 8262513384771740390L;

	private Long id;
	private String name;
	private String type;
	private String iconUrl;
	private Integer ver;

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

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public Integer getVer()
	{
		return ver;
	}

	public void setVer(Integer ver)
	{
		this.ver = ver;
	}
}
