/*
 * Serializable image record holding an id, raw bytes, a MIME string, a modification date and a URI
 * string. The set methods only store values, while the modify methods for data and MIME also stamp
 * dateModified with the current time. The class implements PhotoDtoConstants, whose
 * ID_PROFILE_DEFAULT seeds getDefaultInstance.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.Date;

public class PhotoDTO
	implements
		Serializable,
		PhotoDtoConstants
{
	private static final long serialVersionUID = -8418437300632081022L;

	private Long	id       = null;
	private byte[]	data     = null;
	private String  mime     = "";	
	/**
	 * Set at construction, so a new photo reports its creation time until a modify method or
	 * setDateModified changes it.
	 */
	private Date    dateModified = new Date();
	private String  uriString = "";
		
	public void setId(Long id)
	{
		this.id = id;
	}
	
	public Long getId()
	{
		return id;
	}
	
	public void setMime(String mime)
	{
		this.mime = mime;
	}
	
	public void modifyMime(String mime)
	{
		this.mime = mime;
		
		setDateModified(new Date());
	}

	public String getMime()
	{
		return mime;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * Stores the given array reference itself, then stamps the time; setData stores without
	 * stamping.
	 */
	public void modifyData(byte[] data)
	{
		this.data = data;
		
		setDateModified(new Date());
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	/**
	 * Returns false for a null id and otherwise true only for ids below 10000. For example, 9999
	 * and any negative id give true, while 10000 gives false.
	 */
	public boolean isSystemPhoto()
	{
		return 
			id == null
			?
			false
			:
			id == null || id < 10000
		;
	}
	
	/**
	 * Sets only the id. Data stays null, MIME and URI stay empty, and the date is the creation
	 * time.
	 */
	public static PhotoDTO getDefaultInstance()
	{
		PhotoDTO photo = new PhotoDTO();
		
		photo.setId(PhotoDtoConstants.ID_PROFILE_DEFAULT);
				
		return photo;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}
	public Date getDateModified() {
		return dateModified;
	}

	public void setUriString(String uriString) {
		this.uriString = uriString;
	}
	public String getUriString() {
		return uriString;
	}
}
