/*
 * Serializable result of one delivery request: an id, a status and a message text, all null until
 * set. The status is a nullable enum reference, so a result whose status was never set reads as
 * null rather than as SENT or FAILED.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * The server's answer to an e-mail delivery request.
 */
public class EmailDeliveryRqstResult
	implements
		Serializable
{
	private static final long serialVersionUID = -6069745342470188385L;

	private Long id;
	private EmailDeliveryStatus emailDeliveryStatus;
	private String msg;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public EmailDeliveryStatus getEmailDeliveryStatus()
	{
		return emailDeliveryStatus;
	}

	public void setEmailDeliveryStatus(EmailDeliveryStatus emailDeliveryStatus)
	{
		this.emailDeliveryStatus = emailDeliveryStatus;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}
}
