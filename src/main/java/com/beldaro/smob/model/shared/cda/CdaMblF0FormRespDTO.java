/*
 * Serializable id and name pair for a stored form response, read and written through plain
 * accessors.
 */
package com.beldaro.smob.model.shared.cda;

import java.io.Serializable;

/**
 * A mobile form response kept by the client-data server.
 */
public class CdaMblF0FormRespDTO implements Serializable {

	private static final long serialVersionUID = 3416529840245514517L;

	/**
	 * Id and name both start null, with no -1 default; ModelHelper.isPersistentId treats the null
	 * id as not persisted.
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
