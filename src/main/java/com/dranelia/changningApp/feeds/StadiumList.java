/*
 * Fetches one page of sports venue rows from the JSON interface and maps each object into a
 * HashMap keyed by ItemKeys. Each row holds id, image, title, the raw dz value, and labelled dh
 * and sj values.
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

public final class StadiumList {

	/**
	 * Returns rows in the order the array holds them. A null response gives an empty list, and a
	 * missing field stops parsing and returns the rows added before it. keyContent4 and keyIcon
	 * are never put.
	 */
	public static List fetchSportsStadiums(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        // searchKey is concatenated without URL encoding. The page index comes from
        // ApiClient.pageCount, and the page size sent is always ApiClient.pageSize.
        query = "/itrans/interface?method=queryStadiumList" + "&name=" + searchKey + "&type=ty"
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
                    // Unlike the other two content slots, the address goes in with no label
                    // prefix.
                    map.put(ItemKeys.keyContent1, obj.getString("dz"));//地址
                    map.put(ItemKeys.keyContent2, "电话：" + obj.getString("dh"));
                    map.put(ItemKeys.keyContent3, "开放时间：" + obj.getString("sj"));
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }
}
