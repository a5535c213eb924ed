/*
 * Wraps a criterion operator as its enum constant name so it can travel serialized, and fromEnum
 * is the only way to set that name.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * A criterion's operator, carried by its enum constant's name.
 */
public class C0CritrnOprtrDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public static C0CritrnOprtrDTO fromEnum(C0CritrnOprtrConstants.C0CritrnOprtrEnum oprtr) {
		C0CritrnOprtrDTO dto = new C0CritrnOprtrDTO();
		// A null operator throws NullPointerException here.
		dto.name = oprtr.name();
		return dto;
	}

	public String getName() {
		return name;
	}
}
