/*
 * Holder of an id and a Type. The id starts at -1 and the type at null until the parser or a
 * caller sets them.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * How a target was canvassed.
 */
public class P0CanvassTypeDTO implements Serializable
{
	private static final long serialVersionUID = 6307311259147370512L;

	private Long id = Long.valueOf(-1L);
	private Type type;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Type getType()
	{
		return type;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	public static enum Type
	{
		FIELD
	}
}
