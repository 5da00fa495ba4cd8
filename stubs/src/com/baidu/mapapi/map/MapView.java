// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view holding the overlays and the controller's centre and zoom; it fills its area with one plain colour and draws
 * no tiles or markers.
 */
public class MapView extends FrameLayout {
	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean paused;

	public MapView(Context context) { this(context, null); }

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xffe8e4d8);
	}

	public MapController getController() { return controller; }

	public List<Overlay> getOverlays() { return overlays; }

	public GeoPoint getMapCenter() { return controller.center; }

	public float getZoomLevel() { return controller.zoom; }

	public void refresh() {
		if (!paused) invalidate();
	}

	public void onPause() { paused = true; }

	public void onResume() {
		paused = false;
		invalidate();
	}

	public void destroy() { overlays.clear(); }

	public void onSaveInstanceState(Bundle state) {
		state.putFloat("map_zoom", controller.zoom);
		if (controller.center != null) {
			state.putInt("map_lat", controller.center.getLatitudeE6());
			state.putInt("map_lon", controller.center.getLongitudeE6());
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		controller.zoom = state.getFloat("map_zoom", controller.zoom);
		if (state.containsKey("map_lat"))
			controller.center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
	}
}
