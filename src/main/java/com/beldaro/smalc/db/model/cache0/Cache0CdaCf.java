/*
 * Holds only the file's name, read and written through one getter and one setter.
 */
package com.beldaro.smalc.db.model.cache0;

/**
 * A client-data file kept in the local cache.
 */
public class Cache0CdaCf {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
