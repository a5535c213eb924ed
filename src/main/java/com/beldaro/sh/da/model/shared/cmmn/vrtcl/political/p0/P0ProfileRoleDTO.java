/*
 * Serializable link joining one profile to one system role, with its own Long id. A profile holds
 * these in its role set.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

public class P0ProfileRoleDTO implements Serializable
{
	private static final long serialVersionUID = -4934451477286929297L;

	private Long id;
	private P0ProfileDTO profile;
	private P0SysRoleDTO role;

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

	public P0SysRoleDTO getRole()
	{
		return role;
	}

	public void setRole(P0SysRoleDTO role)
	{
		this.role = role;
	}
}
