/*
 * Ties one component to a C0CritrnDTO inside an F0FormRespCritrDTO, together with that component's
 * F0CmpRespCritOptDTO option links and a position exposed through IPos.
 * F0FormRespCritrDTO.getCmpnntRespCritrnForCmpnnt finds entries of this kind by their component's
 * id. For that reason, cmpnnt and its id must be set on every entry held in that list.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.C0CritrnDTO;
import com.tellanor.sehc.da.model.shared.IId;
import com.tellanor.sehc.da.model.shared.IPos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespCritrnDTO implements Serializable, IId<Long>, IPos
{
	private static final long					serialVersionUID	= 2335028889523386681L;

	private Long								id					= -1L;

	/**
	 * The position starts at -1, and nothing here assigns a real one.
	 */
	private int									pos					= -1;

	private F0FormRespCritrDTO					formRespCritr;

	private F0CmpnntDTO							cmpnnt;

	private C0CritrnDTO							critrn;

	/**
	 * This list starts empty, so callers can add to it without a null check. setCritOpts replaces
	 * the reference itself, so a null passed there comes back from getCritOpts.
	 */
	private List<F0CmpRespCritOptDTO>			critOpts			= new ArrayList<F0CmpRespCritOptDTO>();

	public F0CmpnntDTO getCmpnnt()
	{
		return this.cmpnnt;
	}

	public void setCmpnnt(F0CmpnntDTO cmpnnt)
	{
		this.cmpnnt = cmpnnt;
	}

	public C0CritrnDTO getCritrn()
	{
		return this.critrn;
	}

	public void setCritrn(C0CritrnDTO critrn)
	{
		this.critrn = critrn;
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

	public F0FormRespCritrDTO getFormRespCritr()
	{
		return this.formRespCritr;
	}

	public void setFormRespCritr(F0FormRespCritrDTO formRespCritr)
	{
		this.formRespCritr = formRespCritr;
	}

	@Override
	public int getPos()
	{
		return this.pos;
	}

	@Override
	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public List<F0CmpRespCritOptDTO> getCritOpts()
	{
		return this.critOpts;
	}

	public void setCritOpts(List<F0CmpRespCritOptDTO> critOpts)
	{
		this.critOpts = critOpts;
	}

}
