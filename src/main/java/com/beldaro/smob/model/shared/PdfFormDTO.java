/*
 * Serializable holder of a single id, which starts at -1, so ModelHelper.isPersistentId reports it
 * as not persisted until an id is set.
 */
package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * The PDF form that a form's responses are flattened into.
 */
public class PdfFormDTO implements Serializable {

	private static final long serialVersionUID = 6253087016532287790L;

	private Long id = -1L;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
