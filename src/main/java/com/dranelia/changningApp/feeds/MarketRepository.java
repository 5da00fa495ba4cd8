/*
 * Loads market and product price lists through ApiClient.fetchJsonArray and turns each JSON object
 * into a map keyed by ItemKeys for list views. Each method sends one GET with its query parameters
 * appended to the path, returns an empty list when the fetch yields null, and stops at the first
 * JSONException, keeping the rows already built. Prices are read as doubles from "avgprc", and two
 * of the lists add "/500g" as a separate unit text.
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

/**
 * <p>
 * 商圈与商品价格相关的远程访问。
 * </p>
 */
public final class MarketRepository {


  /**
   * Each market row keeps the market's "seq" as keyId and its name as keyTitle.
   */
  public static List getMarketList() {
    List<Map<String, Object>> marketList = new ArrayList<Map<String, Object>>(); // 商圈信息列表
    Map<String, Object> item;// 行信息

    JSONArray jsonArray = ApiClient.fetchJsonArray("/itrans/interface?method=cncsc_getMarketList");
    if (jsonArray != null) {
      try {
        for (int i = 0; i < jsonArray.length(); i++) {
          item = new HashMap<String, Object>();
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          item.put(ItemKeys.keyId, jsonObject.getString("seq"));
          item.put(ItemKeys.keyTitle, jsonObject.getString("marketname"));
          marketList.add(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return marketList;
  }


  /**
   * Recommended prices for one market; keyContent4 and keyContent5 carry the product and class
   * sequence numbers, keyMobile the modify time, and every row uses R.drawable.icon.
   */
  public static List getProductRecList(String marketId) {
    List<Map<String, Object>> productList = new ArrayList<Map<String, Object>>();
    Map<String, Object> item;// 行信息

    JSONArray jsonArray = ApiClient
        .fetchJsonArray("/itrans/interface?method=cncsc_getProductRecList&marketSeq=" + marketId);
    if (jsonArray != null) {
      try {
        for (int i = 0; i < jsonArray.length(); i++) {
          item = new HashMap<String, Object>();
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          item.put(ItemKeys.keyId, jsonObject.getString("seq"));
          item.put(ItemKeys.keyContent1, jsonObject.getString("productname"));
          item.put(ItemKeys.keyContent2, jsonObject.getDouble("avgprc"));
          item.put(ItemKeys.keyContent3, "/500g");
          item.put(ItemKeys.keyContent4, jsonObject.getString("productseq"));
          item.put(ItemKeys.keyContent5, jsonObject.getString("productclassseq"));
          item.put(ItemKeys.keyMobile, jsonObject.getString("modifytime"));
          item.put(ItemKeys.keyIcon, R.drawable.icon);
          productList.add(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return productList;
  }

  /**
   * Products of one class in one market; here keyId is the "productseq" field rather than "seq",
   * and no unit or icon is set.
   */
  public static List getProductListByClass(String marketSeq, String classSeq) {
    List<Map<String, Object>> productList = new ArrayList<Map<String, Object>>();
    Map<String, Object> item;// 行信息
    JSONArray jsonArray = ApiClient
        .fetchJsonArray("/itrans/interface?method=cncsc_getProductClassRec&marketSeq="
            + marketSeq + "&classSeq=" + classSeq);
    if (jsonArray != null) {
      try {
        for (int i = 0; i < jsonArray.length(); i++) {
          item = new HashMap<String, Object>();
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          item.put(ItemKeys.keyId, jsonObject.getString("productseq"));
          item.put(ItemKeys.keyContent1, jsonObject.getString("productname"));
          item.put(ItemKeys.keyContent2, jsonObject.getDouble("avgprc"));
          productList.add(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return productList;
  }

  /**
   * Prices of one product across markets; keyId comes from the "marketlseq" field and keyIcon is
   * set to null.
   */
  public static List getProductRecByProduct(String productId) {
    List<Map<String, Object>> marketList = new ArrayList<Map<String, Object>>();
    Map<String, Object> item;// 行信息
    JSONArray jsonArray = ApiClient
        .fetchJsonArray("/itrans/interface?method=cncsc_getProductRec&productSeq=" + productId);
    if (jsonArray != null) {
      try {
        for (int i = 0; i < jsonArray.length(); i++) {
          item = new HashMap<String, Object>();
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          item.put(ItemKeys.keyId, jsonObject.getString("marketlseq"));
          item.put(ItemKeys.keyContent1, jsonObject.getString("marketname"));
          item.put(ItemKeys.keyContent2, jsonObject.getDouble("avgprc"));
          item.put(ItemKeys.keyContent3, "/500g");
          item.put(ItemKeys.keyIcon, null);
          marketList.add(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return marketList;
  }
}
