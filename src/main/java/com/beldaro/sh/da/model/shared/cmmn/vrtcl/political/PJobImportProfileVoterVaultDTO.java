/*
 * Describes an import job under its own id: its CJobDTO, a PXls2ProfileVoterVaultFieldMapDTO field
 * map, and a first-row-header flag. Instances can be serialized.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

import com.beldaro.sh.da.model.shared.cmmn.CJobDTO;

import java.io.Serializable;

public class PJobImportProfileVoterVaultDTO implements Serializable {

	private static final long serialVersionUID = 4335489056851749546L;
	/**
	 * Defaults to -1 rather than null until setId is called.
	 */
	private Long id = -1L;	
	private CJobDTO job;
	/**
	 * Created up front, so getFieldMap returns an empty map object unless setFieldMap replaces it.
	 * firstRowHeader defaults to false.
	 */
	private PXls2ProfileVoterVaultFieldMapDTO fieldMap = new PXls2ProfileVoterVaultFieldMapDTO();
	private boolean firstRowHeader;
	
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
	public boolean isFirstRowHeader() {
		return firstRowHeader;
	}
	public void setFirstRowHeader(boolean firstRowHeader) {
		this.firstRowHeader = firstRowHeader;
	}
	public PXls2ProfileVoterVaultFieldMapDTO getFieldMap() {
		return fieldMap;
	}
	public void setFieldMap(PXls2ProfileVoterVaultFieldMapDTO fieldMap) {
		this.fieldMap = fieldMap;
	}
	
	
	
	

}
