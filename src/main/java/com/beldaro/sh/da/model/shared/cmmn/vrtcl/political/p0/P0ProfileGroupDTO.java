/*
 * Serializable link joining one profile to one group, with its own Long id. A profile holds these
 * in its group set.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

public class P0ProfileGroupDTO implements Serializable
{
	private static final long serialVersionUID = 5732989786012140404L;

	private Long id;
	private P0ProfileDTO profile;
	private P0GroupDTO group;

	{
		// The id starts at -1 rather than null, so getId is non-null before setId is called.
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

	public P0ProfileDTO getProfile()
	{
		return profile;
	}

	public void setProfile(P0ProfileDTO profile)
	{
		this.profile = profile;
	}

	public P0GroupDTO getGroup()
	{
		return group;
	}

	public void setGroup(P0GroupDTO group)
	{
		this.group = group;
	}
}
