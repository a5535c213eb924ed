/*
 * Sign-in account states; reordering the constants changes their ordinal values.
 */
package com.beldaro.acord.model.shared;

/**
 * The state of a client-data account at sign-in. Only OK may use the service; LOCKED is reported
 * through AccountLockedException.
 */
public enum AccountStatus
{
	OK,
	LOCKED;
}
