/*
 * Holds one response to a component within an F0FormRespDTO. The response carries a free-form
 * string value and a list of F0CmpnntOptnRespDTO entries linking it to options.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.IId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespDTO implements Serializable, IId<Long>
{
	private static final long			serialVersionUID	= -2065459803996014811L;

	private Long						id					= -1L;

	private F0FormRespDTO				formResp;

	private F0CmpnntDTO					cmpnnt;

	/**
	 * respVal starts null. Nothing here relates it to optnResps, so a response may carry a value,
	 * option links, both or neither.
	 */
	private String						respVal;

	/**
	 * This list starts empty. setOptnResps stores whatever reference it is given, including null,
	 * so the list is shared with the caller rather than copied.
	 */
	private List<F0CmpnntOptnRespDTO>	optnResps			= new ArrayList<F0CmpnntOptnRespDTO>();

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

	public F0FormRespDTO getFormResp()
	{
		return this.formResp;
	}

	public void setFormResp(F0FormRespDTO formResp)
	{
		this.formResp = formResp;
	}

	public String getRespVal()
	{
		return this.respVal;
	}

	public void setRespVal(String respVal)
	{
		this.respVal = respVal;
	}

	public List<F0CmpnntOptnRespDTO> getOptnResps()
	{
		return this.optnResps;
	}

	public void setOptnResps(List<F0CmpnntOptnRespDTO> optnResps)
	{
		this.optnResps = optnResps;
	}

}
