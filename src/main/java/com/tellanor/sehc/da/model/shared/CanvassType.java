/*
 * Lists the ways a canvass transaction can arise, written and parsed by constant name.
 */
package com.tellanor.sehc.da.model.shared;

/**
 * How a canvass transaction came about. DSTB_VIA_APP: a survey filled in through a link
 * distributed in an app, with no target or canvasser.
 */
public enum CanvassType {
	DSTB_VIA_APP
}
