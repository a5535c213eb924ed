/*
 * Groups a name criterion and an address criterion under one Long id exposed through IId. Both
 * criteria start null and are only stored, never checked.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TrgtPrflCritrDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= -5670291825067679444L;

	/**
	 * The id starts at -1 rather than null, so getId returns a non-null value until setId replaces
	 * it. setId will accept null.
	 */
	private Long				id					= -1L;

	private C0CritrnDTO			nameCritrn;

	private AddrCritrDTO		addrCritr;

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

	public C0CritrnDTO getNameCritrn()
	{
		return this.nameCritrn;
	}

	public void setNameCritrn(C0CritrnDTO nameCritrn)
	{
		this.nameCritrn = nameCritrn;
	}

	public AddrCritrDTO getAddrCritr()
	{
		return this.addrCritr;
	}

	public void setAddrCritr(AddrCritrDTO addrCritr)
	{
		this.addrCritr = addrCritr;
	}

}
