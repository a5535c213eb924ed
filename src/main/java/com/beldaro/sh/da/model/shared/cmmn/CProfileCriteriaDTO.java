/*
 * Holds a profile name to search on and the CompareOperator used to match it. Instances can be
 * serialized.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

public class CProfileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -7889762134288394601L;

	/**
	 * Starts as an empty string rather than null, and the operator starts as EQUALS.
	 */
	private String name = "";
	
	private CompareOperator nameCompareOperator = CompareOperator.EQUALS;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CompareOperator getNameCompareOperator() {
		return nameCompareOperator;
	}

	public void setNameCompareOperator(CompareOperator nameCompareOperator) {
		this.nameCompareOperator = nameCompareOperator;
	}
	
	

}
