/*
 * Loads paged community lists (committee introductions, services, landscapes, activities, leader
 * introductions and functional offices) from a JSON interface and converts each record into a
 * display map keyed by ItemKeys. Every method follows the same path. It builds a method name and
 * query string and takes the page index from ApiClient.pageCount(itemCount, mode) and the page
 * size from ApiClient.pageSize. It then fetches a JSONArray through ApiClient.fetchJsonArray and
 * copies selected fields into a new HashMap per element. Fields a list does not show are stored as
 * null rather than left out, and every map gets the same generic icon.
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

/***
 * 社区服务
 *
 */
public final class CommunityService {

    /**
     * 居委会简介服务
     */
    public static List loadCommitteeIntros(int itemCount,int mode,String districtId) {
        List intros = new ArrayList();

        String apiability = "/itrans/interface?method=queryCommitteeIntroList";
        // The district id is joined into the query without encoding. The page number comes from
        // ApiClient.pageCount, not from itemCount directly.
        String parameters = "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        // A null array from fetchJsonArray leaves the list empty, so callers never receive null.
        if (jdata != null) {
            try {
                // The try wraps the whole loop, so the first record that throws ends the loop, and
                // only the records mapped before it are returned.
                for (int i = 0; i < jdata.length(); i++) {
                    Map intro = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    // getString throws JSONException for a missing key, so every field read here
                    // must be present in each record.
                    intro.put(ItemKeys.keyId, item.getString("id"));
                    intro.put(ItemKeys.keyImage, item.getString("imageurlsmall"));
                    intro.put(ItemKeys.keyTitle, item.getString("name"));
                    intro.put(ItemKeys.keyContent1, null);
                    intro.put(ItemKeys.keyContent2, null);
                    // The contents text is kept whole in the third content slot, with no label.
                    intro.put(ItemKeys.keyContent3, item.getString("contents"));
                    intro.put(ItemKeys.keyIcon, R.drawable.icon);

                    intros.add(intro);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return intros;
    }

    /**
     * 社区服务列表
     */
    public static List loadCommunityServices(int itemCount,String searchkey,String districtId,int mode) {
        List services = new ArrayList();

        String apiability = "/itrans/interface?method=queryCommunityServicesList";
        // The search key and district id are concatenated into the query as given; a null value
        // becomes the text null.
        String parameters = "&name=" + searchkey + "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        if (jdata != null) {
            try {
                for (int i = 0; i < jdata.length(); i++) {
                    Map service = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    service.put(ItemKeys.keyId, item.getString("id"));
                    service.put(ItemKeys.keyImage, item.getString("imageurlsmall"));
                    service.put(ItemKeys.keyTitle, item.getString("name"));
                    // The dz, dh and fwsj fields are each prefixed with a display label before
                    // storing.
                    service.put(ItemKeys.keyContent1, "地址：" + item.getString("dz"));
                    service.put(ItemKeys.keyContent2, "电话：" + item.getString("dh"));
                    service.put(ItemKeys.keyContent3, "服务时间：" + item.getString("fwsj"));
                    service.put(ItemKeys.keyContent4, null);
                    service.put(ItemKeys.keyIcon, R.drawable.icon);

                    services.add(service);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return services;
    }

    /**
     * 社区风景列表
     */
    public static List loadCommunityLandscapes(int itemCount,String searchkey,String districtId,int mode)  {
        List landscapes = new ArrayList();

        String apiability = "/itrans/interface?method=queryCommunityLandscapeList";
        // Same query shape as loadCommunityServices, sent to the landscape method instead.
        String parameters = "&name=" + searchkey + "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        if (jdata != null) {
            try {
                for (int i = 0; i < jdata.length(); i++) {
                    Map landscape = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    landscape.put(ItemKeys.keyId, item.getString("id"));
                    landscape.put(ItemKeys.keyImage, item.getString("imageurlsmall"));
                    landscape.put(ItemKeys.keyTitle, item.getString("name"));
                    // Only the cleaned contents text is shown, so the first three content slots
                    // are null.
                    landscape.put(ItemKeys.keyContent1, null);
                    landscape.put(ItemKeys.keyContent2, null);
                    landscape.put(ItemKeys.keyContent3, null);
                    // Removes literal "&nbsp;" entities that the contents field carries as HTML.
                    landscape.put(ItemKeys.keyContent4, item.getString("contents").replace("&nbsp;", ""));
                    landscape.put(ItemKeys.keyIcon, R.drawable.icon);

                    landscapes.add(landscape);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return landscapes;
    }

    /**
     * 社区活动列表
     */
    public static List loadCommunityActivities(int itemCount, String searchkey, String districtId, int mode)  {
        List activities = new ArrayList();

        String apiability = "/itrans/interface?method=queryCommunityActivitiesList";
        String parameters = "&name=" + searchkey + "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        if (jdata != null) {
            try {
                for (int i = 0; i < jdata.length(); i++) {
                    Map activity = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    activity.put(ItemKeys.keyId, item.getString("id"));
                    // Activities read the imageurl field rather than imageurlsmall.
                    activity.put(ItemKeys.keyImage, item.getString("imageurl"));
                    activity.put(ItemKeys.keyTitle, item.getString("name"));
                    // The district number is mapped to a street name by list position districtid -
                    // 2, so "5" selects index 3. A value below 2 or past the list's end throws
                    // IndexOutOfBoundsException, and non-numeric text throws
                    // NumberFormatException. Neither is handled by the JSONException catch, so
                    // both propagate to the caller.
                    int districtid = Integer.parseInt(item.getString("district"));
                    activity.put(ItemKeys.keyContent1, "所属街道：" + StreetList.getRoadStreets().get(districtid - 2));
                    // Time and address labels are set without values after them.
                    activity.put(ItemKeys.keyContent2, "活动时间：");
                    activity.put(ItemKeys.keyContent3, "活动地址：");
                    activity.put(ItemKeys.keyContent4, null);
                    activity.put(ItemKeys.keyIcon, R.drawable.icon);

                    activities.add(activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return activities;
    }

    /**
     * 领导简介列表
     */
    public static List loadLeaderIntros(int itemCount, String searchkey, String districtId, int mode) {
        List intros = new ArrayList();

        String apiability = "/itrans/interface?method=queryLeaderIntroList";
        String parameters = "&name=" + searchkey + "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        if (jdata != null) {
            try {
                for (int i = 0; i < jdata.length(); i++) {
                    Map intro = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    intro.put(ItemKeys.keyId, item.getString("id"));
                    // Leader entries take their image from the photo field.
                    intro.put(ItemKeys.keyImage, item.getString("photo"));
                    intro.put(ItemKeys.keyTitle, item.getString("name"));
                    // Uses the same districtid - 2 street lookup and the same uncaught failure
                    // cases as the activities list.
                    int districtid = Integer.parseInt(item.getString("district"));
                    intro.put(ItemKeys.keyContent1, "所属街道：" + StreetList.getRoadStreets().get(districtid - 2));
                    intro.put(ItemKeys.keyContent2, "职          务：" + item.getString("job"));
                    // The patterns are two-character text sequences (a backslash followed by r or
                    // n), not real line breaks. For example, the text a, backslash, n, b becomes
                    // ab.
                    intro.put(ItemKeys.keyContent3, "工作内容：" + item.getString("contents").replace("\\r", "").replace("\\n", ""));
                    intro.put(ItemKeys.keyIcon, R.drawable.icon);

                    intros.add(intro);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return intros;
    }

    /**
     * 职能部门列表
     */
    public static List loadFunctionalOffices(int itemCount, String searchkey, String districtId, int mode)  {
        List offices = new ArrayList();

        String apiability = "/itrans/interface?method=queryFunctionalOfficesList";
        String parameters = "&name=" + searchkey + "&district=" + districtId + "&pageindex=" + ApiClient.pageCount(itemCount, mode) + "&pagesize=" + ApiClient.pageSize;

        JSONArray jdata = ApiClient.fetchJsonArray(apiability + parameters);
        if (jdata != null) {
            try {
                for (int i = 0; i < jdata.length(); i++) {
                    Map office = new HashMap();
                    JSONObject item = jdata.optJSONObject(i);
                    office.put(ItemKeys.keyId, item.getString("id"));
                    // Offices show only a title, so the image and all content slots are null.
                    office.put(ItemKeys.keyImage, null);
                    office.put(ItemKeys.keyTitle, item.getString("name"));
                    office.put(ItemKeys.keyContent1, null);
                    office.put(ItemKeys.keyContent2, null);
                    office.put(ItemKeys.keyContent3, null);
                    office.put(ItemKeys.keyIcon, R.drawable.icon);

                    offices.add(office);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return offices;
    }
}
