/*
 * Serializable record of a description string tied to a holder, with a default flag and a trash
 * flag, all handled through plain accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class CertDescrDTO
	implements Serializable
{
	private static final long serialVersionUID = 2541454242486156720L;

	/**
	 * Starts at -1 rather than null, so a new instance reports -1 until setId is called.
	 */
	private Long					id = -1l;
	private String					descr;
	private boolean					dfault;
	private boolean                 trash = false;
	/**
	 * Null until setHolder is called, so callers must handle a description with no holder.
	 */
	private CertHolderDTO			holder;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public boolean isDfault() {
		return dfault;
	}
	public void setDfault(boolean dfault) {
		this.dfault = dfault;
	}
	public CertHolderDTO getHolder() {
		return holder;
	}
	public void setHolder(CertHolderDTO holder) {
		this.holder = holder;
	}
	public boolean isTrash() {
		return trash;
	}
	public void setTrash(boolean trash) {
		this.trash = trash;
	}
}
