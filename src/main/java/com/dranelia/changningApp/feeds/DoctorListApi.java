/*
 * Fetches paged lists of hospitals, family doctors and doctors from the backend through ApiClient
 * and turns each JSON record into a Map keyed by ItemKeys. All three kinds therefore share one
 * image, title and four-content-line shape. Each query builds a GET path from its filter strings,
 * a page index that ApiClient.pageCount derives from the item count and mode, and
 * ApiClient.pageSize. A null response gives an empty list. A JSONException stops the loop, and the
 * records converted before it are still returned.
 */
package com.dranelia.changningApp.feeds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;

public final class DoctorListApi {

    /**
     * Searches hospitals by name and returns one map per hospital, holding id, small image URL,
     * name and three labelled detail lines. keyContent4 is always null.
     */
    public static List queryHospitals(
            final int itemCount,
            final String query,
            final int mode) {

        // Returned even when the fetch fails, so callers get an empty list rather than null.
        final List list = new ArrayList();
        // The filter value is appended to the path as given. The page index comes from how many
        // items the caller already holds, and from the mode.
        final JSONArray jArray = ApiClient.fetchJsonArray("/itrans/interface?method=queryHospitalList&name="
                + query
                + "&pageindex="
                + ApiClient.pageCount(itemCount, mode)
                + "&pagesize="
                + ApiClient.pageSize);
        if (jArray != null) {
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    final Map map = new HashMap();
                    final JSONObject jObj = jArray.optJSONObject(i);
                    // getString throws JSONException when a field is absent, which ends the loop
                    // at this record.
                    map.put(ItemKeys.keyId, jObj.getString("id"));
                    map.put(ItemKeys.keyImage, jObj.getString("imageurlsmall"));
                    map.put(ItemKeys.keyTitle, jObj.getString("name"));
                    // The three detail lines each pair a fixed Chinese label with the raw field
                    // value.
                    map.put(ItemKeys.keyContent1, "地址：" + jObj.getString("dz"));
                    map.put(ItemKeys.keyContent2, "电话：" + jObj.getString("dh"));
                    map.put(ItemKeys.keyContent3, "性质：" + jObj.getString("xz"));
                    // Explicit null keeps the key present, so every map carries the same set of
                    // keys.
                    map.put(ItemKeys.keyContent4, null);
                    list.add(map);
                }
            } catch (final JSONException ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Lists family doctors, filtered by the id passed as hospital (sent as jd_id) and by name.
     */
    public static List queryFamilyDoctors(
            final int itemCount,
            final String hospital,
            final String query,
            final int mode) {

        final List list = new ArrayList();
        final JSONArray jArray = ApiClient.fetchJsonArray("/itrans/interface?method=queryFamilyDoctorlList&jd_id="
                + hospital
                + "&name="
                + query
                + "&pageindex="
                + ApiClient.pageCount(itemCount, mode)
                + "&pagesize="
                + ApiClient.pageSize);
        if (jArray != null) {
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    final Map map = new HashMap();
                    final JSONObject jObj = jArray.optJSONObject(i);
                    map.put(ItemKeys.keyId, jObj.getString("id"));
                    map.put(ItemKeys.keyImage, jObj.getString("doc_doctorl"));
                    map.put(ItemKeys.keyTitle, jObj.getString("doc_names"));
                    // keyContent3 carries only a label and keyContent4 carries the value that goes
                    // with it.
                    map.put(ItemKeys.keyContent1, null);
                    // Two fields share one line, separated by a tab and a second label.
                    map.put(ItemKeys.keyContent2, "街道："
                            + jObj.getString("doc_channeldesc")
                            + "\t居委："
                            + jObj.getString("fwjw"));
                    map.put(ItemKeys.keyContent3, "专长：");
                    map.put(ItemKeys.keyContent4, jObj.getString("doc_doctorlylzc"));
                    list.add(map);
                }
            } catch (final JSONException ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Lists doctors, filtered by hospital, department id (keshi, sent as ks_id) and name. The map
     * layout matches queryFamilyDoctors except keyContent1 and the second line.
     */
    public static List queryDoctors(
            final int itemCount,
            final String hospital,
            final String keshi,
            final String query,
            final int mode) {

        final List list = new ArrayList();
        final JSONArray jArray = ApiClient.fetchJsonArray("/itrans/interface?method=queryDoctorlList&hospital="
                + hospital
                + "&ks_id="
                + keshi
                + "&name="
                + query
                + "&pageindex="
                + ApiClient.pageCount(itemCount, mode)
                + "&pagesize="
                + ApiClient.pageSize);
        if (jArray != null) {
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    final Map map = new HashMap();
                    final JSONObject jObj = jArray.optJSONObject(i);
                    map.put(ItemKeys.keyId, jObj.getString("id"));
                    map.put(ItemKeys.keyImage, jObj.getString("doc_doctorl"));
                    map.put(ItemKeys.keyTitle, jObj.getString("doc_names"));
                    map.put(ItemKeys.keyContent1, jObj.getString("doc_doctorlfwys"));
                    map.put(ItemKeys.keyContent2, "科室："
                            + jObj.getString("doc_doctorlks")
                            + "\t职称："
                            + jObj.getString("doc_doctorlzc"));
                    map.put(ItemKeys.keyContent3, "专长：");
                    map.put(ItemKeys.keyContent4, jObj.getString("doc_doctorlylzc"));
                    list.add(map);
                }
            } catch (final JSONException ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }
}
