/*
 * Serializable record that pairs a C0CritrnOprtrDTO with a string value, starting with id -1 and
 * an empty value. newInstance sets the operator from the NA enum constant, and getOprtrEnum maps
 * the operator back to that enum by name.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class C0CritrnDTO implements Serializable, IId<Long> {
	private static final long						serialVersionUID	= 6143578770312260440L;

	private Long									id					= -1L;
	private C0CritrnOprtrDTO						oprtr;
	private String									val					= "";

	public static C0CritrnDTO newInstance() {
		C0CritrnDTO critrn = new C0CritrnDTO();
		// A bare constructor leaves oprtr null, so newInstance is the way to get an operator that
		// getOprtrEnum can resolve.
		critrn.setOprtr(C0CritrnOprtrDTO.fromEnum(C0CritrnOprtrConstants.C0CritrnOprtrEnum.NA));
		return critrn;
	}


	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public C0CritrnOprtrDTO getOprtr() {
		return oprtr;
	}
	
	public C0CritrnOprtrConstants.C0CritrnOprtrEnum getOprtrEnum() {
		// valueOf needs oprtr to be set and its name to match an enum constant exactly; otherwise
		// it throws.
		return C0CritrnOprtrConstants.C0CritrnOprtrEnum.valueOf(oprtr.getName());
	}

	public void setOprtr(C0CritrnOprtrDTO oprtr) {
		this.oprtr = oprtr;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

}
