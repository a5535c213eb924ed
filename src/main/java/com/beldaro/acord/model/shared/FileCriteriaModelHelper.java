/*
 * Static helpers for file criteria: one builds a preset instance, the other copies each field of
 * one instance into another.
 */
package com.beldaro.acord.model.shared;

public class FileCriteriaModelHelper
{
	/**
	 * Builds criteria with certificatesOnly true, trash false and the types CF and ACF. Name,
	 * parent id and myFilesOnly stay null.
	 */
	public static FileCriteriaDTO getCrtfctCritrForTreeInstance()
	{
		FileCriteriaDTO critr = new FileCriteriaDTO();
		
		critr.setCertificatesOnly(true);
		critr.getFileTypes().add(FileMetadataType.CF);
		critr.getFileTypes().add(FileMetadataType.ACF);
		critr.setTrash(false);
		
		return critr;
	}

	public static void	copy(
		FileCriteriaDTO from,
		FileCriteriaDTO to
	)
	{
		to.setCertificatesOnly(from.getCertificatesOnly());
		to.setFileName        (from.getFileName());
		to.setFileParentId    (from.getFileParentId());
		// Appends rather than replaces, so types already in the target stay and duplicates can
		// appear. For example, copying one preset into another yields CF, ACF, CF, ACF. The scalar
		// fields are overwritten, including with null.
		to.getFileTypes       ().addAll(from.getFileTypes());
		to.setMyFilesOnly     (from.getMyFilesOnly());
		to.setTrash           (from.getTrash());
	}
}
