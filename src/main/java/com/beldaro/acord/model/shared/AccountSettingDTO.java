/*
 * Serializable holder for two per-account boolean settings, each read and written through a plain
 * getter and setter with no checks.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AccountSettingDTO implements Serializable
{
	private static final long serialVersionUID = -1781411311238992215L;

	/**
	 * Starts true, so a new instance enables this feature until a caller sets it false.
	 */
	private boolean renderGaacFunctionality = true;

	public boolean isRenderGaacFunctionality() {
		return renderGaacFunctionality;
	}

	public void setRenderGaacFunctionality(boolean renderGaacFunctionality) {
		this.renderGaacFunctionality = renderGaacFunctionality;
	}

	/**
	 * Starts false, the default for an unassigned boolean field.
	 */
	private boolean receiveEmailOnFileActivity;

	public boolean isReceiveEmailOnFileActivity() {
		return receiveEmailOnFileActivity;
	}

	public void setReceiveEmailOnFileActivity(boolean receiveEmailOnFileActivity) {
		this.receiveEmailOnFileActivity = receiveEmailOnFileActivity;
	}

}
