/*
 * The two delivery outcomes carried by EmailDeliveryRqstResult's status field.
 */
package com.beldaro.acord.model.shared;

public enum EmailDeliveryStatus
{
	SENT,
	FAILED;
}
