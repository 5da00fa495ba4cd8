// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Answers on the main thread: a place name becomes a point near Changning derived from the name, a route joins its two nodes. */
public class MKSearch {
	private MKSearchListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int geocode(String address, String city) {
		final MKAddrInfo info = address == null || address.trim().length() == 0 ? null : new MKAddrInfo();
		if (info != null) info.geoPt = locate(city, address.trim());
		handler.post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(info, info == null ? MKEvent.ERROR_RESULT_NOT_FOUND : 0);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		GeoPoint from = resolve(startCity, start), to = resolve(endCity, end);
		final MKDrivingRouteResult res = from == null || to == null ? null : new MKDrivingRouteResult();
		if (res != null) {
			res.start = new MKPlanNode();
			res.start.name = start.name;
			res.start.pt = from;
			MKRoutePlan plan = new MKRoutePlan();
			plan.routes.add(new MKRoute(from, to));
			res.plans.add(plan);
		}
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(res, res == null ? MKEvent.ERROR_RESULT_NOT_FOUND : 0);
			}
		});
		return 0;
	}

	private static GeoPoint resolve(String city, MKPlanNode node) {
		if (node.pt != null) return node.pt;
		return node.name == null || node.name.trim().length() == 0 ? null : locate(city, node.name.trim());
	}

	/** A point within about 2 km of Changning (31.2204, 121.4240), fixed for each city and name. */
	private static GeoPoint locate(String city, String name) {
		int h = (city + name).hashCode();
		return new GeoPoint(31220400 + Math.floorMod(h, 40001) - 20000, 121424000 + Math.floorMod(h / 40001, 40001) - 20000);
	}
}
