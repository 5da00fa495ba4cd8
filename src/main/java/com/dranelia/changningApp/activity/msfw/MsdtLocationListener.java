/*
 * Receives location fixes, copies each into the activity's shared locData and the location
 * overlay, and refreshes the map. When a search is waiting or a locate request is active, it also
 * centres the map on the fix and stores that fix as currentPoint.
 */
package com.dranelia.changningApp.activity.msfw;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MsdtLocationListener implements BDLocationListener {

	final MsfwMsdtDetailActivity activity;

	public MsdtLocationListener(MsfwMsdtDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}

		activity.locData.latitude = location.getLatitude();
		activity.locData.longitude = location.getLongitude();
		activity.locData.accuracy = location.getRadius();
		activity.locData.direction = location.getDerect();
		// 更新定位数据
		activity.myLocationOverlay.setData(activity.locData);
		// 更新图层数据执行刷新后生效
		activity.mapView.refresh();
		if (activity.searchPending || activity.locating) {
			// GeoPoint takes microdegrees: a latitude of 31.22 becomes 31220000 after multiplying
			// by 1e6 and truncating to int.
			activity.currentPoint = new GeoPoint((int) (activity.locData.latitude * 1e6), 
					(int) (activity.locData.longitude * 1e6));
			activity.mapController.animateTo(activity.currentPoint);
			activity.searchPending = false;
		}
		// locating is cleared on every fix, so one locate request is answered by one fix; later
		// fixes only move the overlay.
		activity.locating = false;
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
