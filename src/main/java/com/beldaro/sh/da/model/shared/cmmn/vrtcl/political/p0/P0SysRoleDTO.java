/*
 * Wraps one Role constant. The role is null until set, and the role parser fills it from the text
 * CANVASSER or TARGET.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * A role a profile plays in canvassing.
 */
public class P0SysRoleDTO implements Serializable
{
	private static final long serialVersionUID = -3105934807421166315L;

	private Role role;

	public Role getRole()
	{
		return role;
	}

	public void setRole(Role role)
	{
		this.role = role;
	}

	public static enum Role
	{
		CANVASSER, TARGET
	}
}
