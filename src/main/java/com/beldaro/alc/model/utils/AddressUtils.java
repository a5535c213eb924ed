/*
 * Builds display strings from address parts and skips any part that is null, empty or only
 * whitespace.
 */
package com.beldaro.alc.model.utils;

import org.apache.commons.lang.StringUtils;

public class AddressUtils {
	
	/**
	 * Each present part brings its own separator. For example, street "1 Main St", blank street2,
	 * city "Town", state "ST" and blank zip give "1 Main St\nTown, ST " with a trailing space.
	 */
	public static String getMultilineAddresBest(String street, String street2, String city, String state, String zipCode) {
    	StringBuilder sb = new StringBuilder();
    	if (StringUtils.isNotBlank(street)) {
    		sb.append(street + "\n");
    	}
    	if (StringUtils.isNotBlank(street2)) {
    		sb.append(street2 + "\n");
    	}
    	if (StringUtils.isNotBlank(city)) {
    		sb.append(city + ", ");
    	}
    	if (StringUtils.isNotBlank(state)) {
    		sb.append(state + " ");
    	}
    	if (StringUtils.isNotBlank(zipCode)) {
    		sb.append(zipCode);
    	}
		return sb.toString();
	}

	/**
	 * Uses the same city, state and zip rules as the multiline form, without the street lines.
	 */
	public static String getCityStateZipBest(String city, String state, String zipCode) {
    	StringBuilder sb = new StringBuilder();
    	if (StringUtils.isNotBlank(city)) {
    		sb.append(city + ", ");
    	}
    	if (StringUtils.isNotBlank(state)) {
    		sb.append(state + " ");
    	}
    	if (StringUtils.isNotBlank(zipCode)) {
    		sb.append(zipCode);
    	}
		return sb.toString();
	}
	
}
