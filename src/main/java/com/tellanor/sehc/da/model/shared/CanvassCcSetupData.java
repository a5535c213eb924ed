/*
 * Serializable carrier that bundles a UserDTO with an F0FormDTO so both can be passed together;
 * both start null and are set through plain setters.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;

public class CanvassCcSetupData implements Serializable {
	private static final long	serialVersionUID	= 1354393274364284133L;

	private UserDTO				cnvssr;

	private F0FormDTO			form;

	public UserDTO getCnvssr() {
		return cnvssr;
	}

	public void setCnvssr(UserDTO cnvssr) {
		this.cnvssr = cnvssr;
	}

	public F0FormDTO getForm() {
		return form;
	}

	public void setForm(F0FormDTO form) {
		this.form = form;
	}
}
