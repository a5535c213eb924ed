package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Lists the string match modes, each with a display description; LIKE is shown as "Contains".
 */
public enum CompareOperator {
	
	EQUALS("Equals"), 
	LIKE("Contains"),
	BEGINS_WITH("Begins With");
	
	private String descr;
	
	private CompareOperator(String descr) {
		this.descr=descr;
	}
	
	public String getDescr() {
		return this.descr;
	}

}
