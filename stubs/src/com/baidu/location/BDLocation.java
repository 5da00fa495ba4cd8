// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;
	private final float radius, direction;

	BDLocation(double latitude, double longitude, float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
	}

	public double getLatitude() { return latitude; }

	public double getLongitude() { return longitude; }

	public float getRadius() { return radius; }

	public float getDerect() { return direction; }
}
