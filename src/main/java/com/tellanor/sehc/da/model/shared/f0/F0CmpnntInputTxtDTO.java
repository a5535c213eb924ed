/*
 * Serializable text-input settings of one form component: column and row size, and minimum and
 * maximum length.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;

/**
 * Size and length limits of a text input. A value of -1 means not set: no limit, default size.
 */
public class F0CmpnntInputTxtDTO implements Serializable, IId<Long>
{
	private static final long	serialVersionUID	= -1520405963722361287L;

	private Long				id					= -1L;

	private F0CmpnntDTO			cmpnnt;

	/**
	 * Each size field stays -1 until set, so readers must treat -1 as unset and not as a real
	 * size.
	 */
	private int					cols				= -1;

	private int					rows				= -1;

	/**
	 * The length bounds also use -1 as unset. For example, with maxLen -1 an answer of 500
	 * characters is not over any limit, so a check must test for -1 before comparing.
	 */
	private int					minLen				= -1;

	private int					maxLen				= -1;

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

	public int getCols()
	{
		return this.cols;
	}

	public void setCols(int cols)
	{
		this.cols = cols;
	}

	public int getRows()
	{
		return this.rows;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public int getMinLen()
	{
		return this.minLen;
	}

	public void setMinLen(int minLen)
	{
		this.minLen = minLen;
	}

	public int getMaxLen()
	{
		return this.maxLen;
	}

	public void setMaxLen(int maxLen)
	{
		this.maxLen = maxLen;
	}

}
