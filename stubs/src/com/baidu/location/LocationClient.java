// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device: every scanSpan ms it reports, on the main thread, the position set by the system property
 * changning.location ("lat,lng"; a point in Changning, Shanghai, when unset). The device does not move, so
 * radius and direction are 0.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BDLocationListener listener;
	private LocationClientOption option = new LocationClientOption();

	private final Runnable fix = new Runnable() {
		public void run() {
			String[] latLng = System.getProperty("changning.location", "31.2204,121.4240").split(",");
			listener.onReceiveLocation(new BDLocation(Double.parseDouble(latLng[0].trim()),
					Double.parseDouble(latLng[1].trim()), 0f, 0f));
			handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) { this.listener = listener; }

	public void setLocOption(LocationClientOption option) { this.option = option; }

	public void start() {
		handler.removeCallbacks(fix);
		handler.postDelayed(fix, option.scanSpan);
	}

	public void stop() { handler.removeCallbacks(fix); }
}
