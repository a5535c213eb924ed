/*
 * Describes one component with a label, a type, a required flag, a position, text-input settings,
 * a list of options and a list of responses, tied to an account and flaggable as trashed. The type
 * can be read and written either as the F0CmpnntType constant or as its name string. isInput
 * classifies the component against the type's list of non-input types.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.AccountDTO;
import com.tellanor.sehc.da.model.shared.IId;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;

import java.io.Serializable;
import java.util.List;

public class F0CmpnntDTO implements Serializable, IId<Long>
{
	private static final long							serialVersionUID		= 4623693641294597865L;

	private Long										id						= -1L;

	private String										label					= "";

	private F0CmpnntType								type;

	private boolean										req;

	/**
	 * The position starts at -1, and nothing in this class assigns a real one.
	 */
	private int											pos						= -1;

	private F0CmpnntInputTxtDTO							inputTxt;

	private List<F0CmpnntOptnDTO>						optns;

	private List<F0CmpnntRespDTO>						resps;

	private AccountDTO									acct;
	private boolean										trash;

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

	public F0CmpnntType getType()
	{
		return this.type;
	}

	/**
	 * Returns the constant's name, or null when no type is set. Its output fed back into
	 * setTypeStr restores the same type.
	 */
	public String getTypeStr()
	{
		return this.type == null ? null : this.type.name();
	}

	public void setType(F0CmpnntType type)
	{
		this.type = type;
	}

	/**
	 * A null or empty string leaves the current type unchanged rather than clearing it. Any other
	 * string must match an F0CmpnntType constant name exactly, case included, or valueOf throws
	 * IllegalArgumentException.
	 */
	public void setTypeStr(String typeStr)
	{
		if ((typeStr != null) && !typeStr.equals(""))
		{
			this.type = F0CmpnntType.valueOf(typeStr);
		}
	}

	public boolean isReq()
	{
		return this.req;
	}

	public void setReq(boolean req)
	{
		this.req = req;
	}

	public int getPos()
	{
		return this.pos;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public F0CmpnntInputTxtDTO getInputTxt()
	{
		return this.inputTxt;
	}

	public void setInputTxt(F0CmpnntInputTxtDTO inputTxt)
	{
		this.inputTxt = inputTxt;
	}

	public List<F0CmpnntOptnDTO> getOptns()
	{
		return this.optns;
	}

	public void setOptns(List<F0CmpnntOptnDTO> optns)
	{
		this.optns = optns;
	}

	public AccountDTO getAcct()
	{
		return this.acct;
	}

	public void setAcct(AccountDTO acct)
	{
		this.acct = acct;
	}

	public boolean isTrash()
	{
		return this.trash;
	}

	public void setTrash(boolean trash)
	{
		this.trash = trash;
	}

	public String getLabel()
	{
		return this.label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public List<F0CmpnntRespDTO> getResps()
	{
		return this.resps;
	}

	public void setResps(List<F0CmpnntRespDTO> resps)
	{
		this.resps = resps;
	}

	/**
	 * A component counts as input unless its type appears in getNonInputTypes. With no type set,
	 * contains is asked about null, so the result then depends on how that collection treats null.
	 */
	public boolean isInput()
	{
		return !(F0CmpnntConstants.F0CmpnntType.getNonInputTypes()).contains(this.type);
	}

}
