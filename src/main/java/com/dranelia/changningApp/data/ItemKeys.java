/*
 * Holds the string keys that item maps use. ItemBinder reads them on each bind to pick the value
 * for each view; keyId is not read there.
 */
package com.dranelia.changningApp.data;

public final class ItemKeys {
	public static String keyId = "id";
	public static String keyImage = "image";
	public static String keyIcon = "icon";
	public static String keyTitle = "tit";
	public static String keyContent1 = "content_1";
	public static String keyContent2 = "content_2";
	public static String keyContent3 = "content_3";
	public static String keyContent4 = "content_4";
	public static String keyContent5 = "content_5";
	public static String keyAddress = "dz";
	public static String keyPhone = "dh";
	public static String keyMobile = "sj";
}
