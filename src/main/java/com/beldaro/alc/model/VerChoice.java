/*
 * Two version choices, each with a display label; the label array and the label lookup convert
 * between the constants and their labels.
 */
package com.beldaro.alc.model;

/**
 * Value object used to hold version information for a record
 */
public enum VerChoice {
	
	LCL("Local"),
	SRV("Cloud");
		
	private String lbl;
	
	private VerChoice(String lbl) {
		this.lbl = lbl;
	}
	
	public String getLbl() {
		return lbl;
	}
	
	public static String[] getLblArray() {
		return new String[] { LCL.getLbl(), SRV.getLbl() };
	}
	
	/**
	 * Returns null when no label matches exactly, including when the argument is null.
	 */
	public static VerChoice getByLbl(String lbl) {
		VerChoice vc = null;
		for(VerChoice vcLoop : VerChoice.values()) {
			if (vcLoop.getLbl().equals(lbl)) {
				vc = vcLoop;
				break;
			}
		}
		return vc;
	}

}
