/*
 * Serializable set of file search filters: a list of file types, a parent id, three Boolean
 * switches and a name. The fields are protected, so subclasses can read them directly.
 * FileCriteriaModelHelper builds and copies instances through the accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileCriteriaDTO
	implements
		Serializable
{
	private static final long serialVersionUID = 107944244930535554L;

	/**
	 * The only field given a starting value: an empty mutable list that FileCriteriaModelHelper
	 * appends to through getFileTypes.
	 */
	protected List<FileMetadataType>  fileTypes = new ArrayList<FileMetadataType>();
	
	protected Long                    fileParentId;
	
	/**
	 * myFilesOnly, certificatesOnly and trash are Boolean objects, so each starts as null rather
	 * than false.
	 */
	protected Boolean                 myFilesOnly;

	protected Boolean                 certificatesOnly;
	
	protected Boolean                 trash;
	
	protected String                  fileName;

	/**
	 * Resets only fileName, to an empty string rather than null. The type list, parent id and
	 * Boolean filters keep their current values.
	 */
	public void clear()
	{
		fileName     = "";
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getFileParentId() {
		return fileParentId;
	}

	/**
	 * The argument is named folderId but is stored as fileParentId.
	 */
	public void setFileParentId(Long folderId) {
		this.fileParentId = folderId;
	}

	public Boolean getTrash() {
		return trash;
	}

	public void setTrash(Boolean trash) {
		this.trash = trash;
	}

	public Boolean getCertificatesOnly() {
		return certificatesOnly;
	}

	public void setCertificatesOnly(Boolean certificatesOnly) {
		this.certificatesOnly = certificatesOnly;
	}

	public List<FileMetadataType> getFileTypes() {
		return fileTypes;
	}

	public void setFileTypes(List<FileMetadataType> fileTypes) {
		this.fileTypes = fileTypes;
	}

	public Boolean getMyFilesOnly() {
		return myFilesOnly;
	}

	public void setMyFilesOnly(Boolean myFilesOnly) {
		this.myFilesOnly = myFilesOnly;
	}
}
