// Stand-in for the app's servers: the interface server (/itrans/interface), the car-park, booking and weather SOAP services and the images, on loopback.
package com.dranelia.changningApp.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Serves the data of /standin.json (stubs/data) on 127.0.0.1:${changning.stub.port}, default 18380. */
public final class StandInServer {
    interface SoapService {
        /** The result of one SOAP method: a String, a List of strings, or null for an unknown method. */
        Object answer(String method, Map<String, String> params) throws Exception;
    }

    static JSONObject data;
    static String base;
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        int port = Integer.getInteger("changning.stub.port", 18380);
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            base = "http://127.0.0.1:" + port;
            BookingService booking = new BookingService(data);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/itrans/interface", StandInServer::itrans);
            server.createContext("/img/", StandInServer::image);
            server.createContext("/Service.asmx", ex -> soap(ex, StandInServer::carparks));
            server.createContext("/WeatherWS.asmx", ex -> soap(ex, StandInServer::weather));
            server.createContext("/DataService.asmx", ex -> soap(ex, booking::answer));
            server.start();
        } catch (BindException e) {
            // an earlier start in this JVM (another class loader) already serves the port
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
        started = true;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server on " + base);
    }

    /** /itrans/interface?method=M&...: the rows of M that match every parameter, one page of them when paged. */
    static void itrans(HttpExchange ex) throws IOException {
        try {
            send(ex, 200, "application/json; charset=utf-8", rows(ex.getRequestURI().getRawQuery()).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONArray rows(String raw) throws JSONException {
        Map<String, String> q = new LinkedHashMap<String, String>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String method = String.valueOf(q.remove("method"));
        String list = data.getJSONObject("same").optString(method, method);
        JSONArray rows = data.getJSONObject("itrans").optJSONArray(list);
        if (q.containsKey("id") && data.getJSONObject("byId").has(list)) {
            // A lookup by id also finds the rows of the list named in "byId" (the landscape detail opens 社区活动 rows too).
            rows = new JSONArray(rows.toString());
            JSONArray more = data.getJSONObject("itrans").getJSONArray(data.getJSONObject("byId").getString(list));
            for (int i = 0; i < more.length(); i++) {
                rows.put(more.get(i));
            }
        }
        int size = Integer.parseInt(orZero(q.remove("pagesize")));
        int page = Integer.parseInt(orZero(q.remove("pageindex")));
        JSONArray out = new JSONArray();
        for (int i = 0, n = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (matches(row, q) && (size == 0 || n++ / size == page)) {
                JSONObject copy = new JSONObject(row.toString());
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (row.get(key) instanceof String && row.getString(key).startsWith("/img/")) {
                        copy.put(key, base + row.getString(key));
                    }
                }
                out.put(copy);
            }
        }
        return out;
    }

    private static String orZero(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }

    /** name/title: substring of the row's name, title or doc_names; other parameters: equal to the row's field, if it has one. */
    private static boolean matches(JSONObject row, Map<String, String> q) throws JSONException {
        for (Map.Entry<String, String> e : q.entrySet()) {
            String v = e.getValue();
            if (v.isEmpty()) {
                continue;
            }
            if (e.getKey().equals("name") || e.getKey().equals("title")) {
                String text = row.optString("name", row.optString("title", row.optString("doc_names")));
                if (!text.contains(v)) {
                    return false;
                }
            } else {
                String field = data.getJSONObject("fields").optString(e.getKey(), e.getKey());
                if (row.has(field) && !row.optString(field).equals(v)) {
                    return false;
                }
            }
        }
        return true;
    }

    static void image(HttpExchange ex) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(ex.getRequestURI().getPath())) {
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Service.asmx GetCarparkString: the car parks as the XML text of a .NET DataSet. */
    static Object carparks(String method, Map<String, String> params) throws JSONException {
        if (!method.equals("GetCarparkString")) {
            return null;
        }
        StringBuilder s = new StringBuilder("<NewDataSet>");
        JSONArray parks = data.getJSONArray("carparks");
        for (int i = 0; i < parks.length(); i++) {
            JSONArray p = parks.getJSONArray(i);
            s.append("<Item><CARPARK_NAME>").append(escape(p.getString(0)))
                    .append("</CARPARK_NAME><CURRENT_PARKING_NO>").append(p.getString(1))
                    .append("</CURRENT_PARKING_NO><UPDATE_TIME>").append(p.getString(2))
                    .append("</UPDATE_TIME></Item>");
        }
        return s.append("</NewDataSet>").toString();
    }

    /** WeatherWS.asmx getWeather: 7 items about the city, then 5 items a day (date and weather, temperature, wind, two icons). */
    static Object weather(String method, Map<String, String> params) throws JSONException {
        if (!method.equals("getWeather")) {
            return null;
        }
        List<String> items = new ArrayList<String>();
        String city = params.get("theCityCode");
        JSONArray days = data.getJSONObject("weather").optJSONArray(city);
        if (days == null) {
            items.add("查询结果为空");
            return items;
        }
        Calendar day = Calendar.getInstance();
        JSONArray today = days.getJSONArray(0);
        items.add("直辖市 " + city);
        items.add(city);
        items.add("");
        items.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(day.getTime()));
        items.add("今日天气实况：" + today.getString(0));
        items.add(today.getString(1));
        items.add(today.getString(2));
        for (int i = 0; i < days.length(); i++) {
            JSONArray d = days.getJSONArray(i);
            items.add(new SimpleDateFormat("M月d日").format(day.getTime()) + " " + d.getString(0));
            for (int k = 1; k < 5; k++) {
                items.add(d.getString(k));
            }
            day.add(Calendar.DATE, 1);
        }
        return items;
    }

    /** Reads the SOAP 1.1 call (method element and its parameters) and writes MethodResponse/MethodResult, or a Fault. */
    static void soap(HttpExchange ex, SoapService service) throws IOException {
        String body;
        int code = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
            Element call = firstElement(env.getElementsByTagNameNS(env.getNamespaceURI(), "Body").item(0));
            Map<String, String> params = new LinkedHashMap<String, String>();
            for (Element p = firstElement(call); p != null; p = nextElement(p)) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String m = call.getLocalName();
            Object result = service.answer(m, params);
            if (result == null) {
                throw new IllegalArgumentException("unknown method " + m);
            }
            StringBuilder s = new StringBuilder("<" + m + "Response xmlns=\"" + call.getNamespaceURI() + "\"><" + m + "Result>");
            if (result instanceof List) {
                for (Object item : (List<?>) result) {
                    s.append("<string>").append(escape(item.toString())).append("</string>");
                }
            } else {
                s.append(escape(result.toString()));
            }
            body = s.append("</" + m + "Result></" + m + "Response>").toString();
        } catch (Exception e) {
            code = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        send(ex, code, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>");
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
