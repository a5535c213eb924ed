/*
 * Serializable filled-in form: the form it answers, when it was created, and its component
 * responses. CanvassDataRS.toXmlString writes its id, millis, form id and responses, and
 * F0FormRespNodeParser reads it back inside a transaction.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One filled-in form: one response per answered component. The creation date starts as the time
 * of construction; its millis field is set separately.
 */
public class F0FormRespDTO implements Serializable, IId<Long>
{
	private static final long		serialVersionUID			= -3960283516406342846L;

	private Long					id							= -1L;

	private F0FormDTO				form;

	/**
	 * Reads the clock when the object is built, so the setter or a parser must replace it to keep
	 * another time.
	 */
	private Date					dateCreated					= new Date();

	/**
	 * Stays 0 until set, and toXmlString sends this value rather than dateCreated.
	 */
	private long					dateCreatedCalTimeInMillis;

	/**
	 * Starts empty rather than null, and toXmlString loops over it without a null check, so it
	 * must not be set to null before sending.
	 */
	private List<F0CmpnntRespDTO>	cmpnntResps					= new ArrayList<F0CmpnntRespDTO>();

	@Override
	public Long getId()
	{
		return this.id;
	}

	@Override
	public void setId(Long id)
	{
		this.id = id;
	}

	public F0FormDTO getForm()
	{
		return this.form;
	}

	public void setForm(F0FormDTO form)
	{
		this.form = form;
	}

	public Date getDateCreated()
	{
		return this.dateCreated;
	}

	public void setDateCreated(Date dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public long getDateCreatedCalTimeInMillis()
	{
		return this.dateCreatedCalTimeInMillis;
	}

	public void setDateCreatedCalTimeInMillis(long dateCreatedCalTimeInMillis)
	{
		this.dateCreatedCalTimeInMillis = dateCreatedCalTimeInMillis;
	}

	public List<F0CmpnntRespDTO> getCmpnntResps()
	{
		return this.cmpnntResps;
	}

	public void setCmpnntResps(List<F0CmpnntRespDTO> cmpnntResps)
	{
		this.cmpnntResps = cmpnntResps;
	}

}
