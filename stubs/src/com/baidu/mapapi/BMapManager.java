// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.MKEvent;

public class BMapManager {
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** Reports, on the main thread, a missing network and the key check; no key is valid here, so the key is always refused. */
	public boolean init(String key, final MKGeneralListener listener) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean online = info != null && info.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!online) listener.onGetNetworkState(MKEvent.ERROR_NETWORK_CONNECT);
				listener.onGetPermissionState(MKEvent.ERROR_PERMISSION_DENIED);
			}
		});
		return true;
	}
}
