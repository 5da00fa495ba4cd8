// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
	final List<MKRoute> routes = new ArrayList<MKRoute>();

	public MKRoute getRoute(int index) { return routes.get(index); }
}
