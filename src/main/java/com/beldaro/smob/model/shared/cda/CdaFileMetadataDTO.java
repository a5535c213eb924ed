/*
 * Serializable id and name pair for a client-data file, read and written through plain accessors.
 */
package com.beldaro.smob.model.shared.cda;

import java.io.Serializable;

/**
 * A client-data file as the app-builder server describes it.
 */
public class CdaFileMetadataDTO implements Serializable {

	private static final long serialVersionUID = -1905417342316785042L;

	/**
	 * Unlike most DTOs here, id has no -1 default and starts null, which
	 * ModelHelper.isPersistentId also treats as not persisted.
	 */
	private Long id;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
