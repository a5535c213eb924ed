/*
 * Holds a list of F0CmpnntRespCritrnDTO entries under a Long id and can look one up by the id of
 * its component.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormRespCritrDTO implements Serializable, IId<Long>
{
	private static final long				serialVersionUID		= 6864288149655528145L;

	private Long							id						= -1L;

	private List<F0CmpnntRespCritrnDTO>		cmpnntRespCritrns		= new ArrayList<F0CmpnntRespCritrnDTO>();

	public List<F0CmpnntRespCritrnDTO> getCmpnntRespCritrns()
	{
		return this.cmpnntRespCritrns;
	}

	public void setCmpnntRespCritrns(List<F0CmpnntRespCritrnDTO> cmpnntRespCritrns)
	{
		this.cmpnntRespCritrns = cmpnntRespCritrns;
	}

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

	/**
	 * Scans the list in order and returns the first entry whose component id equals cmpnntId, or
	 * null when none matches. Any later duplicates are never reached. An entry with a null
	 * component or a null component id throws NullPointerException, while a null cmpnntId simply
	 * matches nothing.
	 */
	public F0CmpnntRespCritrnDTO getCmpnntRespCritrnForCmpnnt(Long cmpnntId)
	{
		for (F0CmpnntRespCritrnDTO cmpnntRespCritrn : this.cmpnntRespCritrns)
		{
			if (cmpnntRespCritrn.getCmpnnt().getId().equals(cmpnntId))
			{
				return cmpnntRespCritrn;
			}
		}
		return null;
	}
}
