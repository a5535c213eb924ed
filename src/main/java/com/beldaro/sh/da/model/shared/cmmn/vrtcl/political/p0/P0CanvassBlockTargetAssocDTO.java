/*
 * Serializable link between one canvass block and one target profile, with its own Long id.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

public class P0CanvassBlockTargetAssocDTO implements Serializable
{
	private static final long serialVersionUID = -718851792988412151L;

	private Long id;
	private P0CanvassBlockDTO canvassBlock;
	private P0ProfileDTO targetProfile;

	{
		// The id starts at -1 rather than null, so getId returns a non-null Long before setId is
		// called.
		id = Long.valueOf(-1L);
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public P0CanvassBlockDTO getCanvassBlock()
	{
		return canvassBlock;
	}

	public void setCanvassBlock(P0CanvassBlockDTO canvassBlock)
	{
		this.canvassBlock = canvassBlock;
	}

	public P0ProfileDTO getTargetProfile()
	{
		return targetProfile;
	}

	public void setTargetProfile(P0ProfileDTO targetProfile)
	{
		this.targetProfile = targetProfile;
	}
}
