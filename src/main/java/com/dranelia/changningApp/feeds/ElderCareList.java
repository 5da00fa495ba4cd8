/*
 * Builds paged display rows for five care-related listings from a JSON web interface. Each public
 * method builds a query path from a method name, the search key, a page index from
 * ApiClient.pageCount(itemCount, mode) and ApiClient.pageSize. It hands that path to
 * ApiClient.fetchJsonArray and turns each returned object into a HashMap keyed by the ItemKeys
 * constants. The methods share no state; they differ only in the query method name and in which
 * JSON fields and fixed label prefixes fill the content slots. A null array or a parsing failure
 * gives an empty or partial list instead of an exception.
 */
package com.dranelia.changningApp.feeds;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElderCareList {

	/**
	 * Returns one map per array element, in the order the array holds them. itemCount and mode are
	 * used only to pick the page index, and searchKey is placed after name= exactly as given.
	 */
	public static List fetchNursingHomes(int itemCount, String searchKey, int mode) {
        List results = new ArrayList();
        JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        // With searchKey "abc" the path has the shape ...List&name=abc&pageindex=<pageCount
        // result>&pagesize=<pageSize>.
        query = "/itrans/interface?method=queryNursingHomesList" + "&name=" + searchKey
                + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize="
                + ApiClient.pageSize;
        
        array = ApiClient.fetchJsonArray(query);

        try {
            // A null array leaves results empty, so the caller gets an empty list, not null.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    map = new HashMap();
                    obj = array.optJSONObject(i);
                    // getString throws JSONException when a field is absent, and the catch sits
                    // outside the loop. Parsing therefore stops at that row and the rows already
                    // added are still returned; for example, a bad third object returns the first
                    // two rows.
                    map.put(ItemKeys.keyId, obj.getString("id"));
                    map.put(ItemKeys.keyImage, obj.getString("imageurlsmall"));
                    map.put(ItemKeys.keyTitle, obj.getString("name"));
                    // Each labelled slot holds a fixed label prefix joined directly to the raw
                    // field value, with no separator added.
                    map.put(ItemKeys.keyContent1, "地址：" + obj.getString("dz"));
                    map.put(ItemKeys.keyContent2, "联系电话：" + obj.getString("dh"));
                    map.put(ItemKeys.keyContent3, "床位数：" + obj.getString("cws"));
                    // keyContent4 and keyIcon are put explicitly as null, so each row here carries
                    // the same key set.
                    map.put(ItemKeys.keyContent4, null);
                    map.put(ItemKeys.keyIcon, null);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	
	/**
	 * Same flow as fetchNursingHomes, but against the meal list method. The first content slot is
	 * a fixed label with no value appended, and the address and phone go in slots two and three.
	 */
	public static List fetchAgednessMeals(int itemCount, String searchKey, int mode) {
        List results = new ArrayList();
        JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=queryAgednessMealList" + "&name=" + searchKey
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
                    map.put(ItemKeys.keyContent1, "所属街道：");
                    map.put(ItemKeys.keyContent2, "地址：" + obj.getString("dz"));
                    map.put(ItemKeys.keyContent3, "电话：" + obj.getString("dh"));
                    map.put(ItemKeys.keyContent4, null);
                    map.put(ItemKeys.keyIcon, null);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	/**
	 * Same field mapping as fetchNursingHomes under a different query method, except that each row
	 * gets R.drawable.icon as its icon instead of null.
	 */
	public static List fetchDayCareCenters(int itemCount, String searchKey, int mode) {
        List results = new ArrayList();
        JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=queryDayCareCentersList" + "&name=" + searchKey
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
                    map.put(ItemKeys.keyContent1, "地址：" + obj.getString("dz"));
                    map.put(ItemKeys.keyContent2, "联系电话：" + obj.getString("dh"));
                    map.put(ItemKeys.keyContent3, "床位数：" + obj.getString("cws"));
                    map.put(ItemKeys.keyContent4, null);
                    map.put(ItemKeys.keyIcon, R.drawable.icon);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	/**
	 * Rows here carry only id, image, title and the zyjxnr field in keyContent4. The first three
	 * content slots are null and the icon is R.drawable.icon.
	 */
	public static List fetchSeniorUniversities(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=querySenileUniversityList" + "&name=" + searchKey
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
                    map.put(ItemKeys.keyContent1, null);
                    map.put(ItemKeys.keyContent2, null);
                    map.put(ItemKeys.keyContent3, null);
                    map.put(ItemKeys.keyContent4, obj.getString("zyjxnr"));
                    map.put(ItemKeys.keyIcon, R.drawable.icon);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	/**
	 * Only id, image and title come from the response; all four content slots are null and the
	 * icon is fixed to R.drawable.icon.
	 */
	public static List fetchAgednessPolicies(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=queryAgednessPolicyList" + "&name=" + searchKey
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
                    map.put(ItemKeys.keyContent1, null);
                    map.put(ItemKeys.keyContent2, null);
                    map.put(ItemKeys.keyContent3, null);
                    map.put(ItemKeys.keyContent4, null);
                    map.put(ItemKeys.keyIcon, R.drawable.icon);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }
}
