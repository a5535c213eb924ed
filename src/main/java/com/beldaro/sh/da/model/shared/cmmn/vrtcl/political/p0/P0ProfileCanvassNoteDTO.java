/*
 * Holder of an id, which defaults to -1, and free note text, which is null until set; the setters
 * store any value without checks.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * The canvasser's note on a profile.
 */
public class P0ProfileCanvassNoteDTO implements Serializable
{
	private static final long serialVersionUID = -5160927265781432305L;

	private Long id = Long.valueOf(-1L);
	private String note;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}
}
