package com.beldaro.sh.da.model.shared.cmmn;

/**
 * Names two precision levels for a geocoded location: rooftop or approximate.
 */
public enum GeocodePrecisionType {

	ROOFTOP, APPROXIMATE;
	
}
