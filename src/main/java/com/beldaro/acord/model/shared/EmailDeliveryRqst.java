/*
 * Serializable e-mail request built up field by field. Recipients collect in a list through
 * addToAddress, while subject and message start null and the response format starts as LNK.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to e-mail a file or form response: to whom, with which subject and message, and how
 * the file goes with it.
 */
public class EmailDeliveryRqst
	implements
		Serializable,
		EmailDeliveryRqstConstants
{
	private static final long serialVersionUID = 2207339617340016374L;

	/**
	 * Starts as an empty ArrayList, so addToAddress works at once. After setToAddresses the given
	 * list is used instead, and a null list makes addToAddress throw NullPointerException.
	 */
	private List<String>	toAddresses = new ArrayList<String>();
	private String			subject;
	private String			message;
	private RspFrmt			rspFrmt = RspFrmt.LNK;

	public void addToAddress(String toAddress)
	{
		toAddresses.add(toAddress);
	}

	public List<String> getToAddresses()
	{
		return toAddresses;
	}

	public void setToAddresses(List<String> toAddresses)
	{
		this.toAddresses = toAddresses;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public RspFrmt getRspFrmt()
	{
		return rspFrmt;
	}

	public void setRspFrmt(RspFrmt rspFrmt)
	{
		this.rspFrmt = rspFrmt;
	}
}
