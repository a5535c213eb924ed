/*
 * Links one F0CmpnntRespCritrnDTO to one F0CmpnntOptnDTO under a Long id. The static getOptIds
 * flattens a list of such links into the ids of their options.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpRespCritOptDTO implements Serializable, IId<Long>
{
	private static final long		serialVersionUID	= -5121261057727088380L;

	private Long					id					= -1L;

	private F0CmpnntRespCritrnDTO	cmpRespCrit;

	private F0CmpnntOptnDTO			opt;

	/**
	 * Returns the option ids in list order and keeps duplicates. An empty list gives an empty
	 * result. A null list, a null element or an element whose opt is null throws
	 * NullPointerException, while an option with a null id adds null.
	 */
	public static List<Long> getOptIds(List<F0CmpRespCritOptDTO> critOpts)
	{

		List<Long> ids = new ArrayList<Long>();
		for (F0CmpRespCritOptDTO critOpt : critOpts)
		{
			ids.add(critOpt.getOpt().getId());
		}
		return ids;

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

	public F0CmpnntOptnDTO getOpt()
	{
		return this.opt;
	}

	public void setOpt(F0CmpnntOptnDTO opt)
	{
		this.opt = opt;
	}

	public F0CmpnntRespCritrnDTO getCmpRespCrit()
	{
		return this.cmpRespCrit;
	}

	public void setCmpRespCrit(F0CmpnntRespCritrnDTO cmpRespCrit)
	{
		this.cmpRespCrit = cmpRespCrit;
	}

}
