package com.dranelia.changningApp.map;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.search.MKEvent;

/**
 * Tells the user when the map engine finds no network or refuses the key.
 */
public class MapInitListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int iError) {
		// Other codes are ignored. The toast needs DemoApplication.instance, which is only set
		// once DemoApplication.onCreate has run.
		if (iError == MKEvent.ERROR_NETWORK_CONNECT) {
			Toast.makeText(DemoApplication.instance, "网络出错，地图无法使用", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetPermissionState(int iError) {
		if (iError == MKEvent.ERROR_PERMISSION_DENIED) {
			Toast.makeText(DemoApplication.instance, "地图授权Key错误", Toast.LENGTH_LONG).show();
		}
	}
}
