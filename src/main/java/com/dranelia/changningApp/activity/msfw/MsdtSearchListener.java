/*
 * Handles map search results for the activity. An address lookup moves the map to the found point.
 * A driving route search draws the first route of the first plan as an overlay, zooms to fit it
 * and centres on its start. A failed lookup or route search shows a toast, and a driving result
 * with error 4 is ignored. The remaining callbacks are empty.
 */
package com.dranelia.changningApp.activity.msfw;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

final class MsdtSearchListener implements MKSearchListener {

	final MsfwMsdtDetailActivity activity;

	MsdtSearchListener(MsfwMsdtDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Moves the map to the point found by the address lookup; a failed lookup shows a "no result
	 * found" toast, as a failed route search does.
	 */
	public void onGetAddrResult(MKAddrInfo res, int error) {
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the centre moves; the zoom level is left unchanged.
		activity.mapController.animateTo(res.geoPt);
	}

	public void onGetBusDetailResult(MKBusLineResult res, int error) {
	}

	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// 错误码 4 时不做任何处理
		if (error == 4) {
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// A new overlay is added for each successful result. Earlier overlays remain in the map's
		// list, and routeOverlay refers only to the latest one.
		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
		// Only plan 0 and route 0 are drawn, so the result must contain at least one plan with one
		// route.
		activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
		activity.mapView.getOverlays().add(activity.routeOverlay);
		activity.mapView.refresh();
		// 使地图缩放至跟路线合适的视野
		activity.mapView.getController().zoomToSpan(
				activity.routeOverlay.getLatSpanE6(),
				activity.routeOverlay.getLonSpanE6());
		// Runs after zoomToSpan, so the map first takes a zoom that fits the route and then moves
		// to the start point.
		activity.mapView.getController().animateTo(res.getStart().pt);
	}

	public void onGetPoiDetailSearchResult(int type, int error) {
	}

	public void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}

	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}

	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
	}

	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}
}
