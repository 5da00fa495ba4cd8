// Part of the stand-in for the app's servers: the venue-booking SOAP service (DataService.asmx), its state in memory.
package com.dranelia.changningApp.stub;

import com.dranelia.changningApp.image.DesCipher;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Card holders and a day's sessions (every court, every session time) from the data; bookings and charges made in this run. */
final class BookingService {
    /** The placeholder key DesCipher.encrypt uses. */
    private static final String KEY = "YOUR_KEY";

    private final JSONArray cards;
    private final JSONArray records;
    private final JSONArray courts;
    private final JSONArray sessions;
    private final int bookingDays;
    private final List<JSONObject> bookings = new ArrayList<JSONObject>();

    BookingService(JSONObject data) throws Exception {
        cards = new JSONArray(data.getJSONArray("cards").toString());
        records = new JSONArray(data.getJSONArray("records").toString());
        courts = data.getJSONArray("courts");
        sessions = data.getJSONArray("sessions");
        bookingDays = data.getInt("bookingDays");
    }

    synchronized Object answer(String method, Map<String, String> p) throws Exception {
        switch (method) {
            case "wsGetB_UserByUserNo":
                return login(decrypt(p.get("UserNo")), decrypt(p.get("pass")));
            case "GetwsDayType":
                return dayTypes();
            case "wsGetB_list":
                return daySessions(p.get("Time"));
            case "wsGetB_listByUser":
                return "True;" + select(new JSONArray(bookings), p.get("UserNo"));
            case "wsGetwsRecordsByUserNo":
                JSONObject card = card(p.get("UserNo"));
                if (card == null || !passwordIn(p.get("rem")).equals(card.getString("pass"))) {
                    return "False;验证失败";
                }
                return "True;" + select(records, p.get("UserNo"));
            case "wsAddB":
                return add(new JSONArray("[" + p.get("wsBooking") + "]"));
            default:
                return null;
        }
    }

    private String login(String no, String pass) throws Exception {
        JSONObject card = card(no);
        if (card == null) {
            return "False;卡号不存在";
        }
        if (!card.getString("pass").equals(pass)) {
            return "False;密码错误";
        }
        JSONObject user = new JSONObject();
        for (String key : new String[] {"Bid", "B_Name", "B_Tel", "B_Sex", "B_date", "E_date"}) {
            user.put(key, card.getString(key));
        }
        user.put("B_UserNo", DesCipher.encrypt(no));
        user.put("B_Cash", DesCipher.encrypt(String.valueOf(card.getInt("cash"))));
        return "True;" + user;
    }

    /** The bookable days: today and the following days of the booking window. */
    private String dayTypes() throws Exception {
        JSONArray days = new JSONArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < bookingDays; i++) {
            days.put(new JSONObject().put("B_Day", format(day)).put("B_type", "1"));
            day.add(Calendar.DATE, 1);
        }
        return "True;" + days;
    }

    private String daySessions(String date) throws Exception {
        JSONArray list = new JSONArray();
        for (int c = 0; c < courts.length(); c++) {
            for (int s = 0; s < sessions.length(); s++) {
                JSONObject booked = booking(date, courts.getString(c), s + 1);
                list.put(new JSONObject().put("TypeName", booked == null ? "可以预定" : "已预定")
                        .put("Rem", sessions.getJSONArray(s).getString(0))
                        .put("B_UserNo", booked == null ? "" : booked.getString("B_UserNo"))
                        .put("B_Screen", courts.getString(c)).put("B_Site", String.valueOf(s + 1))
                        .put("B_Price", String.valueOf(sessions.getJSONArray(s).getInt(1))));
            }
        }
        return "True;" + list;
    }

    /** Books each order (the plain card number, Rem the encrypted password token), paying from the card. */
    private String add(JSONArray orders) throws Exception {
        if (orders.length() == 0) {
            return "False;未选择场次";
        }
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            String no = order.getString("B_UserNo");
            JSONObject card = card(no);
            if (card == null || !passwordIn(order.getString("Rem")).equals(card.getString("pass"))) {
                return "False;验证失败";
            }
            String date = order.getString("B_Date");
            String court = order.getString("B_Screen");
            int site = order.getInt("B_Site");
            JSONArray session = sessions.getJSONArray(site - 1);
            int price = session.getInt(1);
            if (booking(date, court, site) != null) {
                return "False;该场次已被预订";
            }
            if (card.getInt("cash") < price) {
                return "False;余额不足";
            }
            card.put("cash", card.getInt("cash") - price);
            bookings.add(new JSONObject().put("B_UserNo", no).put("B_Date", date).put("B_Screen", court)
                    .put("B_Site", site).put("Rem", session.getString(0)));
            records.put(new JSONObject().put("B_UserNo", no).put("B_date", format(Calendar.getInstance()))
                    .put("B_type", "1").put("B_Screen", court).put("Rem", session.getString(0))
                    .put("B_cash", String.valueOf(price)));
        }
        return "True;预订成功";
    }

    private JSONObject booking(String date, String court, int site) throws Exception {
        for (JSONObject b : bookings) {
            if (b.getString("B_Date").equals(date) && b.getString("B_Screen").equals(court) && b.getInt("B_Site") == site) {
                return b;
            }
        }
        return null;
    }

    private JSONObject card(String no) throws Exception {
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("no").equals(no)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray select(JSONArray rows, String no) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("B_UserNo").equals(no)) {
                out.put(rows.getJSONObject(i));
            }
        }
        return out;
    }

    /** The token is DES(password + "d" + time), the time's ' ' and ':' written as 's' and 'h'. */
    private static String passwordIn(String token) throws Exception {
        String text = decrypt(token);
        return text.substring(0, text.lastIndexOf('d'));
    }

    private static String decrypt(String hex) throws Exception {
        return URLDecoder.decode(DesCipher.decrypt(hex, KEY), StandardCharsets.UTF_8);
    }

    private static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-M-d").format(day.getTime());
    }
}
