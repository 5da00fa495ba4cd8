// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
