/*
 * Supplies two fixed lists of NamedItem id-name pairs for street-level selections. Each call
 * builds a new list, so a caller can change the list it gets without affecting later calls.
 */
package com.dranelia.changningApp.feeds;

import com.dranelia.changningApp.data.NamedItem;

import java.util.ArrayList;

/**
 * 街道列表（编号与名称）
 */
public final class StreetList {

	public static ArrayList getStreetOffices(){
		ArrayList streets = new ArrayList();
		streets.add(new NamedItem("125", "江苏街道"));
		streets.add(new NamedItem("163", "华阳街道"));
		streets.add(new NamedItem("172", "周桥街道"));
		streets.add(new NamedItem("173", "天山路街道"));
		streets.add(new NamedItem("174", "新泾镇"));
		streets.add(new NamedItem("191", "仙霞新村"));
		streets.add(new NamedItem("192", "虹桥街道"));
		streets.add(new NamedItem("193", "程家桥街道"));
		streets.add(new NamedItem("199", "新华街道"));
		streets.add(new NamedItem("200", "北新泾"));
		return streets;
	}
	
	/**
	 * The ids here form a separate numbering from those in getStreetOffices. Both lists keep their
	 * insertion order.
	 */
	public static ArrayList getRoadStreets(){
		ArrayList streets = new ArrayList();
		streets.add(new NamedItem("2","新华路街道"));
		streets.add(new NamedItem("3","江苏路街道"));
		streets.add(new NamedItem("4","华阳路街道"));
		streets.add(new NamedItem("5","周家桥街道"));
		streets.add(new NamedItem("6","天山路街道"));
		streets.add(new NamedItem("7","仙霞新村街道"));
		streets.add(new NamedItem("8","虹桥街道"));
		streets.add(new NamedItem("9","程家桥街道"));
		streets.add(new NamedItem("10","北新泾街道"));
		streets.add(new NamedItem("11","新泾镇"));
		return streets;
	}
}
