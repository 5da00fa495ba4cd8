/*
 * Calls a SOAP weather service for a city code and turns five forecast icon names from the
 * response into drawable resource ids. fetchWeather builds and sends the ksoap2 request, then
 * passes each selected response property through weatherIconId. weatherIconId normalizes the name
 * into a DrawableIds field name and reads that field by reflection. The result map uses the keys
 * "1" to "5".
 */
package com.dranelia.changningApp.feeds;

import com.dranelia.changningApp.DrawableIds;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 抓取天气数据
 */
public final class WeatherLoader {

	public static Map fetchWeather(String cityCode){
		Map map = new HashMap();
        
		try {
			String namespace = "http://WebXml.com.cn/";
	        String methodName = "getWeather";
	        SoapObject request = new SoapObject(namespace, methodName);
	        request.addProperty("theCityCode", cityCode);
	        request.addProperty("theUserID", "");
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.bodyOut = request;
	        envelope.dotNet = true;
	        envelope.bodyOut = request;
	        // The endpoint can be overridden with the changning.weatherUrl system property;
	        // without it, the built-in address is used.
	        HttpTransportSE transport = new HttpTransportSE(System.getProperty("changning.weatherUrl", "http://webservice.webxml.com.cn/WebServices/WeatherWS.asmx"));
	        transport.debug = true;
	        transport.call(namespace+methodName, envelope);
	        // Any exception, from the network call through to the cast of the response, makes the
	        // method return null. A response with four or fewer properties instead yields an empty
	        // map.
	        SoapObject response = (SoapObject) envelope.getResponse();
	        map = new HashMap();
	        // 五个预报时段的天气图标位于第 10、15、20、25、30 项
	        if (response.getPropertyCount() > 4) {
	        	map.put("1",weatherIconId(response.getProperty(10).toString()));
	        	map.put("2",weatherIconId(response.getProperty(15).toString()));
	        	map.put("3",weatherIconId(response.getProperty(20).toString()));
	        	map.put("4",weatherIconId(response.getProperty(25).toString()));
	        	map.put("5",weatherIconId(response.getProperty(30).toString()));
	        }
		}catch(Exception e){
			return null;
		}
        
        return map;
	}
	
	/**
	 * For example, "22.gif" becomes "tq_22", is remapped to "tq_8", and the int value of
	 * DrawableIds.tq_8 is returned. If no field with the final name exists, the catch returns 0.
	 */
	private static int weatherIconId(String icon) {
        String key = "tq_" + icon;
        int resId = 0;

        if (key.contains(".gif")) {
            key = key.replace(".gif", "");
        }
        if ((key.equals("tq_19")) || (key.equals("tq_21"))) {
            key = "tq_7";
        } else if (key.equals("tq_22")) {
            key = "tq_8";
        } else if (key.equals("tq_23")) {
            key = "tq_9";
        } else if (key.equals("tq_24")) {
            key = "tq_10";
        } else if (key.equals("tq_25")) {
            key = "tq_11";
        } else if (key.equals("tq_26")) {
            key = "tq_14";
        } else if (key.equals("tq_27")) {
            key = "tq_15";
        } else if (key.equals("tq_28")) {
            key = "tq_16";
        } else if ((key.equals("tq_20")) || (key.equals("tq_29")) || (key.equals("tq_30")) || (key.equals("tq_31"))) {
            key = "tq_nothing";
        }
        try {
            resId = DrawableIds.class.getDeclaredField(key).getInt(null);
        } catch (Exception e) {
        	return 0;
        }
        return resId;
    }
}
