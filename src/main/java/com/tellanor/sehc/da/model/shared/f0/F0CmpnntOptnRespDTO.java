/*
 * Joins one F0CmpnntRespDTO to one F0CmpnntOptnDTO under a Long id. These are the entries that
 * F0CmpnntRespDTO keeps in its optnResps list.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;

public class F0CmpnntOptnRespDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= -7591686940979655476L;

	/**
	 * The id defaults to -1, so getId is non-null before setId is called.
	 */
	private Long				id					= -1L;

	private F0CmpnntRespDTO		cmpnntResp;

	private F0CmpnntOptnDTO		cmpnntOptn;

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

	public F0CmpnntRespDTO getCmpnntResp()
	{
		return this.cmpnntResp;
	}

	public void setCmpnntResp(F0CmpnntRespDTO cmpnntResp)
	{
		this.cmpnntResp = cmpnntResp;
	}

	public F0CmpnntOptnDTO getCmpnntOptn()
	{
		return this.cmpnntOptn;
	}

	public void setCmpnntOptn(F0CmpnntOptnDTO cmpnntOptn)
	{
		this.cmpnntOptn = cmpnntOptn;
	}

}
