/*
 * Constant photo id shared by classes that implement this interface.
 */
package com.beldaro.acord.model.shared;

public interface PhotoDtoConstants
{
	/**
	 * The system photo shown for a profile without its own.
	 */
	public final static long ID_PROFILE_DEFAULT =
			1l;
}
