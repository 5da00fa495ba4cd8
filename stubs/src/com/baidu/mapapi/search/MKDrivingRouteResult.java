// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {
	final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();
	MKPlanNode start;

	public MKRoutePlan getPlan(int index) { return plans.get(index); }

	public MKPlanNode getStart() { return start; }
}
