// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
