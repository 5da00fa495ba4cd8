package com.dranelia.changningApp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 网络通信辅助类，为所有的网络接口提供统一的基本地址常量及辅助方法。
 */
public final class ApiClient {
  /**
   * Each URL can be replaced with a system property of the same name. fetchJsonArray uses only
   * fallbackServerUrl.
   */
  private static String fallbackServerUrl = System.getProperty("changning.fallbackServerUrl", "http://203.0.113.10:8083");
  public static String apiBaseUrl = System.getProperty("changning.apiBaseUrl", "http://203.0.113.20:8087/");
  public static String webBaseUrl = System.getProperty("changning.webBaseUrl", "http://sports.example");

  public static int pageSize = 5;

  /**
   * Computes how many pages of five items are required to render {@code count} items.
   *
   * @param count total number of items.
   * @param mode when this is 1 (a refresh), no pages are counted.
   * @return number of pages to render.
   */
  public static int pageCount(int count, int mode) {
    // This rounds up with a fixed 5 and ignores pageSize. For example, 12 gives 3, 10 gives 2 and
    // 0 gives 0.
    int pages = 0;

    if (mode != 1) {
      if (count % 5 == 0) {
        pages = count / 5;
      } else {
        pages = count / 5 + 1;
      }
    }
    return pages;
  }

  /**
   * Returns null on an IOException or when the body holds no parsable array. A new client is made
   * and shut down on each call.
   */
  public static JSONArray fetchJsonArray(String relativeUrl) {
    JSONArray jsonArray = null;
    HttpGet httpGet = new HttpGet(fallbackServerUrl + relativeUrl);
    HttpClient httpClient = new DefaultHttpClient();
    try {
      HttpResponse response = httpClient.execute(httpGet);
      String str = EntityUtils.toString(response.getEntity(), "utf-8");
      jsonArray = extractJsonArray(str);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      httpClient.getConnectionManager().shutdown();
    }
    return jsonArray;
  }

  public static boolean isNetworkAvailable(Context context) {
    if (context != null) {
      ConnectivityManager connectMgr = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
      if (netInfo != null) {
        return netInfo.isAvailable();
      }
    }
    return false;
  }

  /**
   * Cuts the JSON array out of the response text; returns null when it cannot be parsed.
   */
  private static JSONArray extractJsonArray(String raw) {
    String normalized = raw;
    // Drops any text before the first "[{" and after the last "}]". A body such as "[]" has no
    // "[{" and is parsed unchanged.
    if (normalized.contains("[{") && normalized.contains("}]")) {
      normalized = normalized.substring(normalized.indexOf("[{"),
          normalized.lastIndexOf("}]") + 2);
    }
    try {
      return new JSONArray(normalized);
    } catch (JSONException e) {
      return null;
    }
  }

}
