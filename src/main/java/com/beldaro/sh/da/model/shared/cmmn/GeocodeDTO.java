/*
 * Serializable type without fields; just the serialization version is declared.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

/**
 * A geocoded position of an address.
 */
public class GeocodeDTO implements Serializable {

	private static final long serialVersionUID = 3363841664L;
}
