/*
 * Builds paged list rows for school listings from the JSON interface through ApiClient, using the
 * same request-then-map flow as the other feed classes. One method fetches policy notices and
 * reformats their publish date; the other fetches schools filtered by a type and a name key. Rows
 * are HashMaps keyed by ItemKeys, and a null response gives an empty list.
 */
package com.dranelia.changningApp.feeds;

import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SchoolList {

	/**
	 * Takes no search key, so the query carries only the page index and page size. keyImage is
	 * always null, and no keyContent4 or keyIcon entry is put.
	 */
	public static List fetchSchoolPolicies(int itemCount, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=querySchoolPolicy"
                + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize="
                + ApiClient.pageSize;
        
        array = ApiClient.fetchJsonArray(query);

        try {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    map = new HashMap();
                    obj = array.optJSONObject(i);
                    map.put(ItemKeys.keyImage, null);
                    map.put(ItemKeys.keyId, obj.getString("id"));
                    map.put(ItemKeys.keyTitle, obj.getString("name"));
                    
                    // 发布时间格式为 yyyyMMdd...
                    String date = obj.getString("fbsj");
                    String year = "";
                    String month = "";
                    String day = "";
                    // A date of eight or more characters becomes year-month-day from its first
                    // eight characters; for example, "12345678" gives 1234-56-78 and anything
                    // after the eighth character is dropped. A shorter value leaves all three
                    // parts empty, so the slot reads the label followed by "--".
                    if (date.length() > 7) {
                    	year = date.substring(0, 4);
                    	month = date.substring(4, 6);
                    	day = date.substring(6, 8);
                    }
                    map.put(ItemKeys.keyContent1, "发布时间：" + year + "-" + month + "-" + day);
                    map.put(ItemKeys.keyContent2, null);
                    map.put(ItemKeys.keyContent3, null);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	
	/**
	 * type and searchKey are appended as given, in that order. The address label and the raw dz
	 * value are split across keyContent1 and keyContent2, and a missing field ends parsing with
	 * the rows gathered so far.
	 */
	public static List fetchSchools(int itemCount, String type, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=querySchoolList"
        		+ "&type=" + type
        		+ "&name=" + searchKey
                + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize="
                + ApiClient.pageSize;
        
        array = ApiClient.fetchJsonArray(query);

        try {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    map = new HashMap();
                    obj = array.optJSONObject(i);
                    map.put(ItemKeys.keyId, obj.getString("id"));
                    map.put(ItemKeys.keyImage, obj.getString("imageurlsmall"));
                    map.put(ItemKeys.keyTitle, obj.getString("name"));
                    map.put(ItemKeys.keyContent1, "地址：");
                    map.put(ItemKeys.keyContent2, obj.getString("dz"));
                    map.put(ItemKeys.keyContent3, "电话：" + obj.getString("dh"));
                    results.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }
	
}
