/*
 * Builds paged list rows for science and household content from the JSON interface. Each method
 * sends a query path to ApiClient.fetchJsonArray and maps every returned object into a HashMap
 * keyed by ItemKeys. The methods differ in query method name, in the search parameter, and in how
 * text content is cleaned: HTML non-breaking-space entities or paragraph tags are stripped before
 * storing. The popularization method also prepends a fixed local entry on refresh and shifts its
 * page arithmetic to match. A null response yields an empty list, or only the local entry.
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

public final class ScienceList {

	/**
	 * On a refresh (mode 1) the returned list starts with one fixed local entry, even when the
	 * request fails; the entry is not counted when computing the next page.
	 */
	public static List fetchPopularizationActivities(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        // The local entry is built on every call but added only when mode is 1. Its image is an
        // empty string, whereas absent content slots are null.
        map = new HashMap();
        map.put(ItemKeys.keyId, "1");
        map.put(ItemKeys.keyImage, "");
        map.put(ItemKeys.keyTitle, "基站电磁辐射大揭密");
        map.put(ItemKeys.keyContent1, "什么是电磁辐射？基站辐射有多大？轻松的动画大片来为你揭秘！");
        map.put(ItemKeys.keyContent2, null);
        map.put(ItemKeys.keyContent3, null);
        map.put(ItemKeys.keyContent4, null);
        if (mode == 1) results.add(map);
        
        query = "/itrans/interface?method=querySciencePopularizeActivityList" + "&name=" + searchKey
                + "&pageindex=" + ApiClient.pageCount(itemCount - 1, mode) + "&pagesize="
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
                    // Each "&nbsp;" entity is removed outright rather than replaced by a space, so
                    // the words on either side of it join.
                    map.put(ItemKeys.keyContent1, obj.getString("contents").replace("&nbsp;", ""));
                    map.put(ItemKeys.keyContent2, null);
                    map.put(ItemKeys.keyContent3, null);
                    map.put(ItemKeys.keyContent4, null);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	/**
	 * The search key goes in title= instead of name=, followed by type. Rows hold only id, title
	 * and keyContent1; image, icon and the other slots are never put, so HashMap lookups of them
	 * return null.
	 */
	public static List fetchHouseholdEncyclopedias(int itemCount, String type, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=queryhHouseholdEncyclopedias"
        		+ "&title=" + searchKey
        		+ "&type=" + type
                + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize="
                + ApiClient.pageSize;
        
        array = ApiClient.fetchJsonArray(query);

        try {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    map = new HashMap();
                    obj = array.optJSONObject(i);
                    map.put(ItemKeys.keyId, obj.getString("id"));
                    map.put(ItemKeys.keyTitle, obj.getString("title"));
                    // The "\\n" literal is a backslash followed by n, so this removes that
                    // two-character text, not real line breaks. The result is then trimmed of
                    // leading and trailing whitespace.
                    map.put(ItemKeys.keyContent1, obj.getString("contents").replace("<p>", "").replace("</p>", "").replace("\\n", "").trim());
                    results.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	/**
	 * Same mapping as the activity rows, but without the local entry, and itemCount goes to
	 * pageCount unchanged.
	 */
	public static List fetchScienceKnowledge(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        query = "/itrans/interface?method=queryScienceKnowledgeList" + "&name=" + searchKey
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
                    map.put(ItemKeys.keyContent1, obj.getString("contents").replace("&nbsp;", ""));
                    map.put(ItemKeys.keyContent2, null);
                    map.put(ItemKeys.keyContent3, null);
                    map.put(ItemKeys.keyContent4, null);
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

	public static List fetchCulturalStadiums(int itemCount, String searchKey, int mode) {
		List results = new ArrayList();
		JSONArray array;
        Map map;
        JSONObject obj;
        String query;

        // Uses the same queryStadiumList method as StadiumList.fetchSportsStadiums; only the type
        // value differs, wh here and ty there.
        query = "/itrans/interface?method=queryStadiumList" + "&name=" + searchKey + "&type=wh"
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
                    // keyContent1 is null here, so the labelled address starts in slot two. The
                    // sports variant puts the bare dz value in slot one instead, and this variant
                    // adds the labelled sj field in keyContent4.
                    map.put(ItemKeys.keyContent1, null);
                    map.put(ItemKeys.keyContent2, "地址：" + obj.getString("dz"));
                    map.put(ItemKeys.keyContent3, "电话：" + obj.getString("dh"));
                    map.put(ItemKeys.keyContent4, "开放时间：" + obj.getString("sj"));
                    results.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }
}
