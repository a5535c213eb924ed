/*
 * Serializable type with no fields; only its serialization version is declared.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * A block of targets handed to a canvasser.
 */
public class P0CanvassBlockDTO implements Serializable
{
	private static final long serialVersionUID = 120458290L;
}
