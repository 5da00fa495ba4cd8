// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
	private final GeoPoint start, end;

	MKRoute(GeoPoint start, GeoPoint end) {
		this.start = start;
		this.end = end;
	}

	public GeoPoint getStart() { return start; }

	public GeoPoint getEnd() { return end; }
}
