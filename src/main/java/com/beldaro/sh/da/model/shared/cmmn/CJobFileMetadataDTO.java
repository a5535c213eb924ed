/*
 * Pairs one CJobDTO with one CFileMetadataDTO under its own id, as a serializable record.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

public class CJobFileMetadataDTO implements Serializable {
	
	private static final long serialVersionUID = 1065908243367332770L;
	/**
	 * Defaults to -1 instead of null, so getId returns -1 until setId is called.
	 */
	private Long id = -1L;	
	private CJobDTO job;
	private CFileMetadataDTO fileMetadata;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public CJobDTO getJob() {
		return job;
	}
	public void setJob(CJobDTO job) {
		this.job = job;
	}
	public CFileMetadataDTO getFileMetadata() {
		return fileMetadata;
	}
	public void setFileMetadata(CFileMetadataDTO fileMetadata) {
		this.fileMetadata = fileMetadata;
	}
	
	

}
