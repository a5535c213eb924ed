/*
 * Serializable canvass note of a target profile, with no fields of its own.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileCanvassNoteDTO implements Serializable {
	private static final long	serialVersionUID	= 4723637286241788181L;
}
