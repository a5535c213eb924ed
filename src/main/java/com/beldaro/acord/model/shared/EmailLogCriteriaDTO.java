/*
 * Serializable filter values for an email log lookup.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailLogCriteriaDTO implements Serializable
{
	private static final long serialVersionUID = 3851717403574946089L;

	/**
	 * Boolean objects rather than primitives, so each starts as null, a third state distinct from
	 * false.
	 */
	private Boolean trash;
	
	private Boolean attachments;

	public Boolean getTrash() {
		return trash;
	}

	public void setTrash(Boolean trash) {
		this.trash = trash;
	}

	public Boolean getAttachments() {
		return attachments;
	}

	public void setAttachments(Boolean attachments) {
		this.attachments = attachments;
	}
}
