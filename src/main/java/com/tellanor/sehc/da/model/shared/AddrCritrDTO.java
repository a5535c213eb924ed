package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class AddrCritrDTO implements Serializable, IId<Long> {
	private static final long	serialVersionUID	= 5509262855825003399L;
	private Long				id					= -1L;

	private C0CritrnDTO			line1Critrn;

	/**
	 * newInstance fills line1Critrn with C0CritrnDTO.newInstance(); the plain constructor leaves
	 * it null.
	 */
	public static AddrCritrDTO newInstance() {
		AddrCritrDTO critr = new AddrCritrDTO();
		critr.setLine1Critrn(C0CritrnDTO.newInstance());
		return critr;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public C0CritrnDTO getLine1Critrn() {
		return line1Critrn;
	}

	public void setLine1Critrn(C0CritrnDTO line1Critrn) {
		this.line1Critrn = line1Critrn;
	}

}
