package com.dranelia.changningApp.map;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

/**
 * The application object; it keeps the one map manager that the map screens share.
 */
public class DemoApplication extends Application {
	static DemoApplication instance;
	public BMapManager mapManager = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here so MapInitListener can show toasts without a context of its own.
		instance = this;
	}
}
