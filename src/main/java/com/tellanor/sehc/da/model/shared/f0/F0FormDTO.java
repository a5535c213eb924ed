/*
 * Represents a form as a list of pages, where each page holds sections and each section holds
 * component associations. The form also carries a name, a public id string and an owning account.
 * getAllCmpnnts walks this tree to collect components.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.AccountDTO;
import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= 212189317425191308L;

	private Long				id					= -1L;

	private String				pubId				= "";

	private String				name				= "";

	private List<F0PageDTO>		pages				= new ArrayList<F0PageDTO>();

	private AccountDTO			acct;

	/**
	 * Visits pages, then each page's sections, then each section's associations, all in list
	 * order. The result therefore follows page, section and association order, and a component
	 * placed in two sections appears twice. A null form, page list, section list or association
	 * list throws NullPointerException.
	 */
	public static List<F0CmpnntDTO> getAllCmpnnts(F0FormDTO form)
	{
		List<F0CmpnntDTO> cmpnnts = new ArrayList<F0CmpnntDTO>();
		for (F0PageDTO pg : form.getPages())
		{
			for (F0SectionDTO sctn : pg.getSctns())
			{
				for (F0SctnCmpnntAssocDTO sctnCmpnntAssoc : sctn.getCmpnntAssocs())
				{
					cmpnnts.add((sctnCmpnntAssoc.getCmpnnt()));
				}
			}
		}
		return cmpnnts;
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
	 * This overload widens an Integer id to Long. A null Integer throws NullPointerException at
	 * longValue.
	 */
	public void setId(Integer id)
	{
		this.id = id.longValue();
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<F0PageDTO> getPages()
	{
		return this.pages;
	}

	public void setPages(List<F0PageDTO> pages)
	{
		this.pages = pages;
	}

	public AccountDTO getAcct()
	{
		return this.acct;
	}

	public void setAcct(AccountDTO acct)
	{
		this.acct = acct;
	}

	public String getPubId()
	{
		return this.pubId;
	}

	public void setPubId(String pubId)
	{
		this.pubId = pubId;
	}

}
