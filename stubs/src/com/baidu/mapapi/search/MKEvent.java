// Stands in for the Baidu map/location SDK v2 (not served by any registry here).
package com.baidu.mapapi.search;

public class MKEvent {
	public static final int ERROR_NETWORK_CONNECT = 2;
	public static final int ERROR_RESULT_NOT_FOUND = 100;
	public static final int ERROR_PERMISSION_DENIED = 300;
}
