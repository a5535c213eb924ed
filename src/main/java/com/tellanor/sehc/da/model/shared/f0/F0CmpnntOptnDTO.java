/*
 * Serializable option of a form component, with a label, a position and a back-link to the
 * component. Answers refer to it only by id, inside the F0CmpnntOptnResp elements that
 * CanvassDataRS writes.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;

public class F0CmpnntOptnDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= 5528001785634424210L;

	private Long				id					= -1L;

	private F0CmpnntDTO			cmpnnt;

	private String				label				= "";

	/**
	 * -1 until placed, and it has getPos and setPos like IPos without declaring that interface.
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

	public F0CmpnntDTO getCmpnnt()
	{
		return this.cmpnnt;
	}

	public void setCmpnnt(F0CmpnntDTO cmpnnt)
	{
		this.cmpnnt = cmpnnt;
	}

	public String getLabel()
	{
		return this.label;
	}

	public void setLabel(String label)
	{
		this.label = label;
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
