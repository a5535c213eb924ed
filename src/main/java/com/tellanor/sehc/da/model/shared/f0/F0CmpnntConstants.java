/*
 * Names the kinds of form component and which of them take no input.
 */
package com.tellanor.sehc.da.model.shared.f0;

import java.util.EnumSet;
import java.util.Set;

public interface F0CmpnntConstants {

	/**
	 * The constant name is what the XML carries. TEXT only shows its label and takes no answer.
	 */
	public static enum F0CmpnntType {
		TEXT, TEXTFIELD, TEXTAREA, CHECKBOX, RADIO, DATEPICKER;

		/**
		 * Builds a new mutable EnumSet on each call, so a caller may change its copy without
		 * affecting others.
		 */
		public static Set<F0CmpnntType> getNonInputTypes() {
			return EnumSet.of(TEXT);
		}
	}
}
