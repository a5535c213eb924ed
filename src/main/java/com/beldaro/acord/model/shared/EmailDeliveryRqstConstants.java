/*
 * Holds the nested format enum, which EmailDeliveryRqst takes on by implementing this interface.
 */
package com.beldaro.acord.model.shared;

public interface EmailDeliveryRqstConstants
{
	/**
	 * How the file goes with the e-mail: as a link (LNK) or attached (ATTM).
	 */
	public static enum RspFrmt {
		LNK,
		ATTM;
	}
}
