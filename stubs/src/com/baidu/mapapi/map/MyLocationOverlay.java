// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	final MapView mapView;
	LocationData data;
	boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) { this.data = data; }

	public boolean enableCompass() {
		compass = true;
		return true;
	}
}
