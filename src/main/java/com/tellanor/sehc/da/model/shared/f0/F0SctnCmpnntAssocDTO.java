/*
 * Places one F0CmpnntDTO inside one F0SectionDTO at a position, under its own Long id.
 * F0FormDTO.getAllCmpnnts reaches components through these associations.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;

public class F0SctnCmpnntAssocDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= -966089930306315503L;

	private Long				id					= -1L;

	private F0SectionDTO		sctn;

	private F0CmpnntDTO			cmpnnt;

	/**
	 * The position starts at -1. This class does not implement IPos, unlike F0CmpnntRespCritrnDTO,
	 * although it offers the same getPos and setPos pair.
	 */
	private int					pos					= -1;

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

	public F0SectionDTO getSctn()
	{
		return this.sctn;
	}

	public void setSctn(F0SectionDTO sctn)
	{
		this.sctn = sctn;
	}

	public F0CmpnntDTO getCmpnnt()
	{
		return this.cmpnnt;
	}

	public void setCmpnnt(F0CmpnntDTO cmpnnt)
	{
		this.cmpnnt = cmpnnt;
	}

	public int getPos()
	{
		return this.pos;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

}
