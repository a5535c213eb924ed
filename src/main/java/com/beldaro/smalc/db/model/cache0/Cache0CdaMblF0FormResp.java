/*
 * Holds only the response's name, read and written through one getter and one setter.
 */
package com.beldaro.smalc.db.model.cache0;

/**
 * A mobile form response kept in the local cache.
 */
public class Cache0CdaMblF0FormResp {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
