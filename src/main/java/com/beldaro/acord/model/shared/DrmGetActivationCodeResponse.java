/*
 * Serializable reply holding two strings, the activation code and the reason, both null until set.
 * Nothing here enforces that only one of them is filled, so readers check the code for null first.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * The DRM service's answer for this account: the activation code it issued, or none with the
 * reason.
 */
public class DrmGetActivationCodeResponse
	implements
		Serializable
{
	private static final long serialVersionUID = 7837011426722294617L;

	private String activationCode;
	private String reason;

	public String getActivationCode()
	{
		return activationCode;
	}

	public void setActivationCode(String activationCode)
	{
		this.activationCode = activationCode;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}
}
