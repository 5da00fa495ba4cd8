// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

/** A route shown by its start and end points. */
public class RouteOverlay extends ItemizedOverlay {
	public RouteOverlay(Activity activity, MapView mapView) {
		super(null, mapView);
	}

	public void setData(MKRoute route) {
		items.clear();
		addItem(new OverlayItem(route.getStart(), "", ""));
		addItem(new OverlayItem(route.getEnd(), "", ""));
	}
}
