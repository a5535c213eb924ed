/*
 * Serializable target profile type with no fields beyond its version id.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileVoterVaultDTO implements Serializable {
	private static final long	serialVersionUID	= 8011434016738716634L;
}
