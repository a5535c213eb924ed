/*
 * Serializable form page that holds a name, description, position and its sections, with a
 * back-link to its form. None of the setters here updates the other end of either link.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0PageDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= -3090871726262545071L;

	private Long				id					= -1L;

	private F0FormDTO			form;

	/**
	 * Name and description start empty rather than null.
	 */
	private String				name				= "";

	private String				descr				= "";

	/**
	 * -1 until the page is given a place in its form's page order.
	 */
	private int					pos					= -1;

	/**
	 * Starts empty, and the getter hands out this live list, so changes through it change the
	 * page.
	 */
	private List<F0SectionDTO>	sctns				= new ArrayList<F0SectionDTO>();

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

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescr()
	{
		return this.descr;
	}

	public void setDescr(String descr)
	{
		this.descr = descr;
	}

	public int getPos()
	{
		return this.pos;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public List<F0SectionDTO> getSctns()
	{
		return this.sctns;
	}

	/**
	 * Stores the list as given and does not set each section's page back-link.
	 */
	public void setSctns(List<F0SectionDTO> sctns)
	{
		this.sctns = sctns;
	}

}
