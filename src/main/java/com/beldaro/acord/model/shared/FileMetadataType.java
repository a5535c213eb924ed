/*
 * Fixed set of ten file kinds. FileCriteriaModelHelper picks CF and ACF from it for its preset
 * filter.
 */
package com.beldaro.acord.model.shared;

public enum FileMetadataType
{
	SHRB,
	SHRBM,
	TRASH,
	FOLD,
	BF,
	CF,
	ACF,
	WLNK,
	WDGT,
	ROF;
}
