/*
 * Serializable target profile criteria type that declares no fields.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
