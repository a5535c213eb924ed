/*
 * Static helpers that get the platform location service from a Context and read its last
 * network-provider position as a latitude and longitude pair.
 */
package com.beldaro.alc.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {
	
	public static LocationManager getLocationManager(Context context) {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public static boolean isServiceAvailable(Context context) {
		return getLocationManager(context) != null;
	}
	
	/**
	 * Returns an empty list when there is no location service; otherwise it always returns two
	 * entries, latitude then longitude.
	 */
	public static List<Double> getLatLng(Context context) {
		List<Double> result = new ArrayList<Double>();
		LocationManager locationManager = getLocationManager(context);
		if (locationManager != null) { 			
		    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// When no last fix exists, both values stay 0, the same as a real fix at 0, 0.
			double latitude = 0;
			double longitude = 0;
			if (location != null) {
		        latitude = location.getLatitude();
		        longitude = location.getLongitude();
			}
			result.add(latitude);
			result.add(longitude);
		}		
		return result;
	}
	
}
