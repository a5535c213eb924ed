/*
 * Empty serializable type that so far declares only its serial version.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * A group of canvassing profiles.
 */
public class P0GroupDTO implements Serializable
{
	private static final long serialVersionUID = 70546183L;
}
