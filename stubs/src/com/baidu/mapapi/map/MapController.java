// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** The map's centre and zoom level (3 to 19). */
public class MapController {
	GeoPoint center;
	float zoom = 12;
	boolean clickEnabled;

	public float setZoom(float level) {
		zoom = Math.max(3, Math.min(19, level));
		return zoom;
	}

	public void enableClick(boolean enable) { clickEnabled = enable; }

	public void animateTo(GeoPoint point) { center = point; }

	/** The level at which the larger span fills about one 360-degree turn halved once per level. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		setZoom((float) Math.floor(Math.log(360e6 / Math.max(1, Math.max(latSpanE6, lonSpanE6))) / Math.log(2)));
	}
}
