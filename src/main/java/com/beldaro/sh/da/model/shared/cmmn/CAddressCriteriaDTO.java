/*
 * Holds search criteria on line1 and line1Route, each paired with a CompareOperator that says how
 * it is matched. Instances can be serialized.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

public class CAddressCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 829572277318429402L;
	
	/**
	 * Both strings start null and both operators start as EQUALS until a setter changes them.
	 */
	private String line1;
	
	private CompareOperator line1CompareOperator = CompareOperator.EQUALS;	
	
	private String line1Route;
	
	private CompareOperator line1RouteCompareOperator = CompareOperator.EQUALS;	

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public CompareOperator getLine1CompareOperator() {
		return line1CompareOperator;
	}

	public void setLine1CompareOperator(CompareOperator line1CompareOperator) {
		this.line1CompareOperator = line1CompareOperator;
	}

	public String getLine1Route() {
		return line1Route;
	}

	public void setLine1Route(String line1Route) {
		this.line1Route = line1Route;
	}

	public CompareOperator getLine1RouteCompareOperator() {
		return line1RouteCompareOperator;
	}

	public void setLine1RouteCompareOperator(
			CompareOperator line1RouteCompareOperator) {
		this.line1RouteCompareOperator = line1RouteCompareOperator;
	}
	
	
	

}
