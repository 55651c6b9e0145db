package com.easemob.util;

/**
 * Stands in for the coordinate pair of the Easemob IM SDK's utilities.
 */
public class LatLng {
	public double latitude;
	public double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
