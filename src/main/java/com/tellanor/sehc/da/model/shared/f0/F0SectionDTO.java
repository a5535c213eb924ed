/*
 * Serializable page section that holds a name, description, position and the links to its
 * components, with a back-link to its page. The setters store values only, so the page's section
 * list and this back-link are kept in step by callers.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0SectionDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= 8213570262452087324L;

	private Long				id					= -1L;

	private F0PageDTO			page;

	/**
	 * Name and description start empty rather than null.
	 */
	private String				name				= "";

	private String				descr				= "";

	/**
	 * -1 until the section is placed within its page.
	 */
	private int					pos					= -1;

	/**
	 * Starts empty, and the getter hands out this live list, so additions through it change the
	 * section.
	 */
	private List<F0SctnCmpnntAssocDTO>	cmpnntAssocs				= new ArrayList<F0SctnCmpnntAssocDTO>();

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

	public F0PageDTO getPage()
	{
		return this.page;
	}

	public void setPage(F0PageDTO page)
	{
		this.page = page;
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

	public List<F0SctnCmpnntAssocDTO> getCmpnntAssocs()
	{
		return this.cmpnntAssocs;
	}

	/**
	 * Stores the list as given, null included, with no change to the links it holds.
	 */
	public void setCmpnntAssocs(List<F0SctnCmpnntAssocDTO> cmpnntAssocs)
	{
		this.cmpnntAssocs = cmpnntAssocs;
	}

}
