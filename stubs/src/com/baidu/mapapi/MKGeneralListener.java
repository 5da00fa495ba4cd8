// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
