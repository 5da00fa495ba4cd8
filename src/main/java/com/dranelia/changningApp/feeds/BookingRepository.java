/*
 * Wraps SOAP calls to the DataService.asmx web service at ApiClient.webBaseUrl for the
 * venue-booking screens: login, day types, a user's bookings and account records, a day's slot
 * list, and adding a booking. Each call builds a SOAP 1.1 request with dotNet set, takes the
 * response's string form and, except in addBooking, hands it to a private parser. Replies are read
 * as text split on ";": a first part containing "False" marks an error whose second part is the
 * message; otherwise the second part is JSON. Login rewrites the local "user" table, and the slot
 * parser also fills TyjsCgydYdjsActivity.selectedSeats.
 */
package com.dranelia.changningApp.feeds;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;

import com.dranelia.changningApp.activity.tyjs.TyjsCgydYdjsActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.image.DesCipher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * <p>场地预定相关的远程访问。</p>
 */
public final class BookingRepository {

  /**
   * Logs in by sending the DES-encrypted user number and password plus a time-stamped check value,
   * then returns handleLoginResult's message: "登录成功" on success, the server's text on a "False"
   * reply, or "登录异常" if the user JSON cannot be read.
   */
  public static String loginUser(Context context, String userNo, String pwd, int is_userNo) {
    // The current time is formatted once here and embedded in the "rem" value, so that value
    // differs from call to call.
    @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String nowtime = df.format(new Date());

    String resultStr = null;
    try {
      final String SOAP_ACTION = "http://tempuri.org/wsGetB_UserByUserNo";
      final String METHOD_NAME = "wsGetB_UserByUserNo";
      final String NAMESPACE = "http://tempuri.org/";

      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

      request.addProperty("UserNo", DesCipher.encrypt(userNo));
      request.addProperty("pass", DesCipher.encrypt(pwd));
      // "rem" joins password, "d" and the timestamp, then turns the space into "s" and each colon
      // into "h" before encrypting; for password "abc" the time part "HH:mm:ss" becomes
      // "HHhmmhss", giving "abcd" + date + "s" + "HHhmmhss".
      request.addProperty("rem", DesCipher.encrypt((pwd + "d" + nowtime).replace(" ", "s").replace(":", "h")));


      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);
      envelope.setOutputSoapObject(request);

      // dotNet switches ksoap2 to the encoding style used by .NET ASMX services.
      envelope.dotNet = true;

      envelope.setOutputSoapObject(request);

      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");

      transport.debug = true;

      transport.call(SOAP_ACTION, envelope);
      // The response's string form is the ";"-separated reply that handleLoginResult splits.
      Object result = envelope.getResponse();
      resultStr = result.toString();

    } catch (Exception e) {
      e.printStackTrace();
      // Any failure becomes "False; ", which splits into "False" and " ", so the caller gets a
      // single space as the message and no user row is written.
      resultStr = "False; ";
    }
    // The locally encrypted password, not anything from the reply, is what gets stored as B_pass.
    String strUserNo_PWD = DesCipher.encrypt(pwd);

    return handleLoginResult(context, resultStr, strUserNo_PWD, is_userNo);
  }

  /**
   * Fetches the day-type calendar; returns rows with B_Day and B_type, a one-row "key" error list
   * on a "False" reply, or the empty list if the call throws.
   */
  @SuppressLint("SimpleDateFormat")
  public static List getDayTypes() {
    List<Map<String, Object>> tableList;
    tableList = new ArrayList<Map<String, Object>>();
    try {
      final String SOAP_ACTION = "http://tempuri.org/GetwsDayType";
      final String METHOD_NAME = "GetwsDayType";
      final String NAMESPACE = "http://tempuri.org/";
      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);

      envelope.setOutputSoapObject(request);
      envelope.dotNet = true;
      envelope.setOutputSoapObject(request);
      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");
      transport.debug = true;
      transport.call(SOAP_ACTION, envelope);
      Object result = envelope.getResponse();
      String resultStr = result.toString();
      tableList = parseDayTypes(resultStr);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return tableList;
  }

  /**
   * Lists one user's bookings; the user number is sent unencrypted, unlike in loginUser, and on
   * any exception the empty list created first is returned.
   */
  @SuppressLint("SimpleDateFormat")
  public static List getBookingsByUser(String B_UserNo) {
    List<Map<String, Object>> tableList;
    tableList = new ArrayList<Map<String, Object>>();
    try {
      final String SOAP_ACTION = "http://tempuri.org/wsGetB_listByUser";
      final String METHOD_NAME = "wsGetB_listByUser";
      final String NAMESPACE = "http://tempuri.org/";
      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

      request.addProperty("UserNo", B_UserNo);

      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);

      envelope.setOutputSoapObject(request);
      envelope.dotNet = true;
      envelope.setOutputSoapObject(request);
      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");
      transport.debug = true;
      transport.call(SOAP_ACTION, envelope);
      Object result = envelope.getResponse();
      String resultStr = result.toString();
      tableList = parseUserBookings(resultStr);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return tableList;
  }

  /**
   * Fetches a user's account records; only "rem" is encrypted, built from pass and the current
   * time the same way as in loginUser.
   */
  @SuppressLint("SimpleDateFormat")
  public static List getRecordsByUser(String B_UserNo, String pass) {
    List<Map<String, Object>> tableList;
    tableList = new ArrayList<Map<String, Object>>();

    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String nowtime = df.format(new Date());
    try {
      final String SOAP_ACTION = "http://tempuri.org/wsGetwsRecordsByUserNo";
      final String METHOD_NAME = "wsGetwsRecordsByUserNo";
      final String NAMESPACE = "http://tempuri.org/";
      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
      request.addProperty("UserNo", B_UserNo);
      request.addProperty("rem", DesCipher.encrypt((pass + "d" + nowtime).replace(" ", "s").replace(":", "h")));

      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);

      envelope.setOutputSoapObject(request);
      envelope.dotNet = true;
      envelope.setOutputSoapObject(request);
      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");
      transport.debug = true;
      transport.call(SOAP_ACTION, envelope);
      Object result = envelope.getResponse();
      String resultStr = result.toString();
      tableList = parseRecords(resultStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return tableList;
  }


  /**
   * Turns the login reply into a message and, on success, replaces the local user record.
   */
  private static String handleLoginResult(Context context, String resultStr,
                                          String strUserNo_PWD, int is_userNo) {
    String strResult = "";
    // aa[0] carries the status and aa[1] the message or user JSON; a reply such as ";" that splits
    // into nothing yields the empty string.
    String aa[] = resultStr.split(";");
    if (aa.length > 0) {
      if (aa[0].contains("False")) {
        strResult = aa[1];

      } else {
        try {
          // The table is emptied before the JSON is parsed, so a reply whose JSON fails to parse
          // leaves no user row at all.
          TableStore.clearTable(context, "user");

          JSONObject userInfo = new JSONObject(aa[1]);
          ContentValues values = new ContentValues();
          // With the table cleared first, the fixed id 1 leaves exactly one user row after each
          // successful login.
          values.put("id", 1);
          values.put("Bid", userInfo.getString("Bid"));
          values.put("B_UserNo", userInfo.getString("B_UserNo"));
          values.put("B_pass", strUserNo_PWD);
          values.put("B_Name", userInfo.getString("B_Name"));
          values.put("B_Tel", userInfo.getString("B_Tel"));
          values.put("B_Sex", userInfo.getString("B_Sex"));
          values.put("B_Cash", userInfo.getString("B_Cash"));
          values.put("B_date", userInfo.getString("B_date"));
          values.put("E_date", userInfo.getString("E_date"));
          values.put("is_UserNo", is_userNo);
          TableStore.insertRow(context, "user", values);
          strResult = "登录成功";
        } catch (JSONException e) {
          strResult = "登录异常";
          e.printStackTrace();
        }
      }
    }
    return strResult;
  }

  /**
   * Fetches the slots for day B_Day; the same string later decides whether the day is today, so
   * only the "yyyy-M-d" form gets the current-hour filter.
   */
  @SuppressLint("SimpleDateFormat")
  public static List getBookingList(String B_Day) {
    List<Map<String, Object>> tableList;
    tableList = new ArrayList<Map<String, Object>>();
    try {
      final String SOAP_ACTION = "http://tempuri.org/wsGetB_list";
      final String METHOD_NAME = "wsGetB_list";
      final String NAMESPACE = "http://tempuri.org/";
      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

      request.addProperty("Time", B_Day);

      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);

      envelope.setOutputSoapObject(request);
      envelope.dotNet = true;
      envelope.setOutputSoapObject(request);
      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");
      transport.debug = true;
      transport.call(SOAP_ACTION, envelope);
      Object result = envelope.getResponse();

      String resultStr = result.toString();

      tableList = parseBookingList(resultStr, B_Day);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return tableList;
  }

  /**
   * Keeps only bookable slots; for today, only slots starting after the current hour.
   */
  @SuppressLint("SimpleDateFormat")
  private static List parseBookingList(String resultStr, String bookingDay) {
    Date now = new Date();
    // "yyyy-M-d" drops leading zeros, so a bookingDay with a padded month or day never equals
    // nowday and all its bookable slots pass unfiltered.
    DateFormat df = new SimpleDateFormat("yyyy-M-d");
    String nowday = df.format(now);

    // getHours gives the local hour, 0 to 23.
    int nowhour = now.getHours();
    List<Map<String, Object>> seatList = new ArrayList<Map<String, Object>>();
    String[] aa = resultStr.split(";");
    if (aa.length > 0) {
      boolean is_err = aa[0].contains("False");
      if (is_err) {
        Map<String, Object> errInfo = new HashMap<String, Object>();

        // The error list holds one map whose only key is "key", carrying the server's message.
        errInfo.put("key", aa[1]);

        seatList.add(errInfo);
      } else {
        try {
          JSONArray seatInfoArr = new JSONArray(aa[1]);
          for (int j = 0; j < seatInfoArr.length(); j++) {
            Map<String, Object> seatInfo = new HashMap<String, Object>();
            JSONObject jsonObject = seatInfoArr.optJSONObject(j);
            // The status must equal the exact text "可以预定"; rows with any other TypeName produce
            // nothing.
            if (jsonObject.getString("TypeName").equals("可以预定")) {
              String hourstr = jsonObject.getString("Rem");
              // The hour is the text before the first colon of Rem; with Rem "14:00" it is 14,
              // kept today only if the current hour is 13 or less, as the test is strict. A Rem
              // without a colon throws here, which escapes the JSONException catch and leaves
              // getBookingList with its empty list.
              int hour = Integer.parseInt(hourstr.substring(0, hourstr.indexOf(":")));
              if (nowday.equals(bookingDay)) {
                if (hour > nowhour) {

                  seatInfo.put("B_UserNo", jsonObject.getString("B_UserNo"));
                  seatInfo.put("TypeName", jsonObject.getString("TypeName"));
                  seatInfo.put("B_Screen", jsonObject.getString("B_Screen"));
                  seatInfo.put("B_Site", jsonObject.getString("B_Site"));

                  seatInfo.put(ItemKeys.keyContent1, "场次:" + jsonObject.getString("Rem"));
                  String price = jsonObject.getString("B_Price");
                  seatInfo.put(ItemKeys.keyContent2, price);
                  // Each listed slot is also registered in selectedSeats under
                  // "B_Screen@B_Site@B_Price" as unselected; a repeated key is reset to false, and
                  // keys from earlier loads are not removed here.
                  TyjsCgydYdjsActivity.selectedSeats.put(jsonObject.getString("B_Screen") + "@" + jsonObject.getString("B_Site") + "@" + price, false);

                  seatList.add(seatInfo);
                }
              } else {
                // Other days keep every bookable slot, with the same fields and selectedSeats
                // entry as the today branch.
                seatInfo.put("B_UserNo", jsonObject.getString("B_UserNo"));
                seatInfo.put("TypeName", jsonObject.getString("TypeName"));
                seatInfo.put("B_Screen", jsonObject.getString("B_Screen"));
                seatInfo.put("B_Site", jsonObject.getString("B_Site"));
                seatInfo.put(ItemKeys.keyContent1, "场次:" + jsonObject.getString("Rem"));
                String price = jsonObject.getString("B_Price");
                seatInfo.put(ItemKeys.keyContent2, price);
                TyjsCgydYdjsActivity.selectedSeats.put(jsonObject.getString("B_Screen") + "@" + jsonObject.getString("B_Site") + "@" + price, false);

                seatList.add(seatInfo);
              }
            }
          }

        } catch (JSONException e) {
          // A JSON error ends the loop, but rows added before it are still returned.
          e.printStackTrace();
        }
      }
    }
    return seatList;
  }

  /**
   * Submits the booking string as is and returns the raw reply without splitting it; on failure it
   * returns the empty string.
   */
  public static String addBooking(String wsBooking) {
    String resultStr = "";
    try {

      final String SOAP_ACTION = "http://tempuri.org/wsAddB";
      final String METHOD_NAME = "wsAddB";
      final String NAMESPACE = "http://tempuri.org/";
      SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

      request.addProperty("wsBooking", wsBooking);
      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
          SoapEnvelope.VER11);
      envelope.setOutputSoapObject(request);

      envelope.dotNet = true;

      envelope.setOutputSoapObject(request);

      HttpTransportSE transport = new HttpTransportSE(ApiClient.webBaseUrl + "/DataService.asmx");

      transport.debug = true;

      transport.call(SOAP_ACTION, envelope);
      Object result = envelope.getResponse();
      resultStr = result.toString();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultStr;
  }

  /**
   * Maps each booking to a list row: date under keyMobile, court and time under keyContent1, and
   * the other content keys set to null so every row has the same keys.
   */
  private static List parseUserBookings(String tableStr) {
    List<Map<String, Object>> seatList = new ArrayList<Map<String, Object>>();
    String[] aa = tableStr.split(";");
    if (aa.length > 0) {
      boolean is_err = aa[0].contains("False");
      if (is_err) {
        Map<String, Object> errInfo = new HashMap<String, Object>();

        errInfo.put("key", aa[1]);

        seatList.add(errInfo);
      } else {
        try {
          JSONArray seatInfoArr = new JSONArray(aa[1]);
          for (int j = 0; j < seatInfoArr.length(); j++) {
            Map<String, Object> seatInfo = new HashMap<String, Object>();

            JSONObject jsonObject = seatInfoArr.optJSONObject(j);
            seatInfo.put("B_UserNo", jsonObject.getString("B_UserNo"));
            seatInfo.put(ItemKeys.keyMobile, "日期:" + jsonObject.getString("B_Date"));

            seatInfo.put(
                ItemKeys.keyContent1,
                "场次:" + jsonObject.getString("B_Screen")
                    + "号场地  时间:"
                    + jsonObject.getString("Rem"));

            seatInfo.put(ItemKeys.keyContent2, null);
            seatInfo.put(ItemKeys.keyContent3, null);
            seatInfo.put(ItemKeys.keyContent4, null);
            seatInfo.put(ItemKeys.keyContent5, null);
            seatList.add(seatInfo);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return seatList;
  }

  /**
   * Maps account records to rows whose layout depends on B_type; these records are read with
   * lowercase "B_date" and "B_cash".
   */
  private static List parseRecords(String tableStr) {
    List<Map<String, Object>> seatList = new ArrayList<Map<String, Object>>();
    String[] aa = tableStr.split(";");
    if (aa.length > 0) {
      boolean is_err = aa[0].contains("False");
      if (is_err) {
        Map<String, Object> errInfo = new HashMap<String, Object>();

        errInfo.put("key", aa[1]);

        seatList.add(errInfo);
      } else {
        try {
          JSONArray seatInfoArr = new JSONArray(aa[1]);
          for (int j = 0; j < seatInfoArr.length(); j++) {
            Map<String, Object> seatInfo = new HashMap<String, Object>();

            JSONObject jsonObject = seatInfoArr.optJSONObject(j);

            seatInfo.put("B_UserNo", jsonObject.getString("B_UserNo"));
            seatInfo.put(ItemKeys.keyMobile, "日期:" + jsonObject.getString("B_date"));

            // B_type "1" puts the amount in keyContent4 with a minus sign, so B_cash "30" shows as
            // "-30.00", with status "交易完成".
            if (jsonObject.getString("B_type").equals("1")) {
              seatInfo.put(
                  ItemKeys.keyContent1,
                  "场次:" + jsonObject.getString("B_Screen")
                      + "号场地  时间:"
                      + jsonObject.getString("Rem"));

              seatInfo.put(ItemKeys.keyContent2, null);
              seatInfo.put(ItemKeys.keyContent3, null);

              seatInfo.put(ItemKeys.keyContent4, "-"
                  + jsonObject.getString("B_cash") + ".00");

              seatInfo.put(ItemKeys.keyContent5, "交易完成");

            } else if (jsonObject.getString("B_type").equals("2")) {

              // B_type "2" puts the amount unsigned in keyContent3, for example "30.00", with
              // status "退款成功".
              seatInfo.put(
                  ItemKeys.keyContent1,
                  "场次:" + jsonObject.getString("B_Screen")
                      + "号场地  时间:"
                      + jsonObject.getString("Rem"));

              seatInfo.put(ItemKeys.keyContent2, null);

              seatInfo.put(ItemKeys.keyContent3, jsonObject
                  .getString("B_cash") + ".00");

              seatInfo.put(ItemKeys.keyContent4, null);
              seatInfo.put(ItemKeys.keyContent5, "退款成功");
            } else {
              // Any other B_type gets no session text, the amount in keyContent2 and status
              // "充值成功".
              seatInfo.put(ItemKeys.keyContent1, null);
              seatInfo.put(ItemKeys.keyContent2, jsonObject
                  .getString("B_cash") + ".00");
              seatInfo.put(ItemKeys.keyContent3, null);
              seatInfo.put(ItemKeys.keyContent4, null);
              seatInfo.put(ItemKeys.keyContent5, "充值成功");
            }

            seatList.add(seatInfo);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return seatList;
  }


  /**
   * Reads the day-type array into rows holding the B_Day and B_type strings unchanged.
   */
  private static List parseDayTypes(String tableStr) {
    List<Map<String, Object>> seatList = new ArrayList<Map<String, Object>>();
    String[] aa = tableStr.split(";");
    if (aa.length > 0) {
      boolean is_err = aa[0].contains("False");
      if (is_err) {
        Map<String, Object> errInfo = new HashMap<String, Object>();

        errInfo.put("key", aa[1]);

        seatList.add(errInfo);
      } else {
        try {
          JSONArray seatInfoArr = new JSONArray(aa[1]);
          for (int j = 0; j < seatInfoArr.length(); j++) {
            Map<String, Object> seatInfo = new HashMap<String, Object>();

            JSONObject jsonObject = seatInfoArr.optJSONObject(j);

            seatInfo.put("B_Day", jsonObject.getString("B_Day"));
            seatInfo.put("B_type", jsonObject.getString("B_type"));

            seatList.add(seatInfo);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return seatList;
  }

}
