package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Lists the ascending and descending orders, each with a display description.
 */
public enum SortOrder {
	
	ASC("Ascending"), 
	DESC("Descending");
	
	private String descr;
	
	private SortOrder(String descr) {
		this.descr=descr;
	}
	
	public String getDescr() {
		return this.descr;
	}
	
	/**
	 * Checks the description text, so ASC answers true and DESC answers false.
	 */
	public boolean isAsc() {
		return this.descr.equals(SortOrder.ASC.getDescr());
	}
	
	public boolean isDesc() {
		return this.descr.equals(SortOrder.DESC.getDescr());
	}

}
