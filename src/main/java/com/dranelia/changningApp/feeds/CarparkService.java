/*
 * Fetches live car park occupancy over a SOAP call and turns the returned XML into a list of
 * display maps keyed by ItemKeys. fetchCarparks makes the call and hands the response text to
 * parseCarparks. parseCarparks walks the XML with a pull parser, filling one map per Item element
 * and adding data from two built-in lookup tables of addresses and drawable icons keyed by car
 * park name. Both methods are static and keep no state between calls. Failures are printed as
 * stack traces, and the caller receives an empty or partly filled list rather than an exception.
 */
package com.dranelia.changningApp.feeds;

import android.util.Xml;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/***
 * 停车场服务
 *
 */
public final class CarparkService {

    /**
     * Returns the parsed car parks, or an empty list when the call or the response throws. The
     * list is replaced only after parseCarparks returns normally, so an exception that escapes
     * parsing, such as a bad number or time field, also ends here with the empty list.
     */
    public static List fetchCarparks() {
        List carparks = new ArrayList();
        try {
            //创建服务调用信息对象
            SoapObject request = new SoapObject(
                    "http://tempuri.org/",
                    "GetCarparkString");

            // Builds a SOAP 1.1 envelope whose body is the request object built above.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // 设置调用信息，封装
            envelope.bodyOut = request;
            envelope.dotNet = false;
            envelope.bodyOut = request;

            // 创建WebService调用对象
            HttpTransportSE ht = new HttpTransportSE(ApiClient.apiBaseUrl + "Service.asmx");
            // With debug on, ksoap2 keeps the raw request and response text on the transport
            // object.
            ht.debug = true;
            // 发起WebService调用
            ht.call("http://tempuri.org/GetCarparkString", envelope);
            // 解析并封装服务调用结果
            String respxml = envelope.getResponse().toString();
            carparks = parseCarparks(respxml);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return carparks;
    }

    /**
     * 解析停车场数据
     */
    private static List parseCarparks(String xmldata) {
        // Address lookup keyed by the car park name as the service returns it, after trimming and
        // after the one rename below; names not listed get no address line.
        Map addresses = new HashMap();
        addresses.put("安泰大楼", "遵义路107号");
        addresses.put("长房国际", "天山路789号");
        addresses.put("东方国际", "娄山关路85号");
        addresses.put("东方世纪", "仙霞路345号");
        addresses.put("东方维京", "仙霞路333号");
        addresses.put("东银中心", "红宝石路500号");
        addresses.put("多媒体广场", "长宁路999号");
        addresses.put("古北大厦", "虹桥路1452号");
        addresses.put("古北湾大酒店", "虹桥路1446号");
        addresses.put("国际展览中心", "娄山关路88号");
        addresses.put("亨通国际", "长宁路855号");
        addresses.put("泓鑫广场", "天山路762号");
        addresses.put("虹桥宾馆", "延安西路2000号");
        addresses.put("虹桥美爵", "仙霞路369号");
        addresses.put("虹桥上海城", "遵义路100号");
        addresses.put("虹桥天都", "天山路1111号");
        addresses.put("华美达广场", "定西路1527号");
        addresses.put("华宁国际", "宣化路300号");
        addresses.put("汇金百货", "天山路900号");
        addresses.put("嘉麒大厦", "古北路666号");
        addresses.put("金桥大厦", "延安西路2077号");
        addresses.put("久旺", "天山支路168号");
        addresses.put("龙之梦", "长宁路1018号");
        addresses.put("千禧海鸥", "延安西路2588号");
        addresses.put("盛高国际", "仙霞路137号");
        addresses.put("世贸商城", "延安西路2299号");
        addresses.put("思创大厦", "天山路600弄1号");
        addresses.put("天虹大厦", "仙霞路80号");
        addresses.put("万都中心", "兴义路8号");
        addresses.put("王子晶品", "延安西路500号");
        addresses.put("协泰中心", "遵义南路88号");
        addresses.put("新虹桥大厦", "娄山关路55号");
        addresses.put("新虹桥广场", "兴义路18号");
        addresses.put("新虹桥俱乐部", "娄山关路35号");
        addresses.put("新虹桥中心", "娄山关路83号");
        addresses.put("新时空广场", "汇川路99号");
        addresses.put("鑫达大厦", "仙霞路322号");
        addresses.put("银河宾馆", "中山西路888号");
        addresses.put("友谊商城", "遵义南路6号");
        addresses.put("远东国际", "仙霞路319号");
        addresses.put("上海小马路", "长宁路820号");
        addresses.put("仲盛大厦", "仙霞路8号");

        // Icon lookup with the same keys as the address table. It is read only after a name is
        // found in the address table, so a name present there but missing here would get a null
        // icon.
        Map icons = new HashMap();
        icons.put("安泰大楼", R.drawable.jtcx_atdl);
        icons.put("长房国际", R.drawable.jtcx_cfgj);
        icons.put("东方国际", R.drawable.jtcx_dfgj);
        icons.put("东方世纪", R.drawable.jtcx_dfsj);
        icons.put("东方维京", R.drawable.jtcx_dfwj);
        icons.put("东银中心", R.drawable.jtcx_dyzx);
        icons.put("多媒体广场", R.drawable.jtcx_dmtgc);
        icons.put("古北大厦", R.drawable.jtcx_gbds);
        icons.put("古北湾大酒店", R.drawable.jtcx_gbwdjd);
        icons.put("国际展览中心", R.drawable.jtcx_gjzlzx);
        icons.put("亨通国际", R.drawable.jtcx_xtgj);
        icons.put("泓鑫广场", R.drawable.jtcx_hxgc);
        icons.put("虹桥宾馆", R.drawable.jtcx_hqbg);
        icons.put("虹桥美爵", R.drawable.jtcx_hqmj);
        icons.put("虹桥上海城", R.drawable.jtcx_hqshc);
        icons.put("虹桥天都", R.drawable.jtcx_hqtd);
        icons.put("华美达广场", R.drawable.jtcx_hmdgc);
        icons.put("华宁国际", R.drawable.jtcx_hngj);
        icons.put("汇金百货", R.drawable.jtcx_hjbh);
        icons.put("嘉麒大厦", R.drawable.jtcx_jlds);
        icons.put("金桥大厦", R.drawable.jtcx_jqds);
        icons.put("久旺", R.drawable.jtcx_jw);
        icons.put("龙之梦", R.drawable.jtcx_lzm);
        icons.put("千禧海鸥", R.drawable.jtcx_qjho);
        icons.put("盛高国际", R.drawable.jtcx_sggj);
        icons.put("世贸商城", R.drawable.jtcx_smsc);
        icons.put("思创大厦", R.drawable.jtcx_scds);
        icons.put("天虹大厦", R.drawable.jtcx_thds);
        icons.put("万都中心", R.drawable.jtcx_wdzp);
        icons.put("王子晶品", R.drawable.jtcx_wzjp);
        icons.put("协泰中心", R.drawable.jtcx_xtzx);
        icons.put("新虹桥大厦", R.drawable.jtcx_xhqds);
        icons.put("新虹桥广场", R.drawable.jtcx_xhqgc);
        icons.put("新虹桥俱乐部", R.drawable.jtcx_xhqjlb);
        icons.put("新虹桥中心", R.drawable.jtcx_xhqzx);
        icons.put("新时空广场", R.drawable.jtcx_xskgc);
        icons.put("鑫达大厦", R.drawable.jtcx_jdds);
        icons.put("银河宾馆", R.drawable.jtcx_yhbg);
        icons.put("友谊商城", R.drawable.jtcx_yysc);
        icons.put("远东国际", R.drawable.jtcx_ydgj);
        icons.put("上海小马路", R.drawable.jtcx_shxml);
        icons.put("仲盛大厦", R.drawable.jtcx_zsds);

        List carparks = new ArrayList();
        ByteArrayInputStream tInputStringStream = null;
        if (xmldata != null) {
            try {
                // A blank or whitespace-only string leaves the stream null, just as a null input
                // does.
                if (!xmldata.trim().equals(""))
                    tInputStringStream = new ByteArrayInputStream(xmldata.getBytes());
            }
            catch (Exception e) {
                return carparks;
            }
        }

        XmlPullParser xmlParser = Xml.newPullParser();
        // Holds the map being filled for the current Item. Fields met before the first Item start
        // tag are written into this initial map, which is replaced before any add can happen.
        Map carpark = new HashMap();
        try {
            // getBytes uses the platform default charset, which on Android is UTF-8 and so matches
            // the encoding passed here.
            xmlParser.setInput(tInputStringStream, "UTF-8");
            int evtType = xmlParser.getEventType();
            // Each START_TAG fills at most one field of the current map. nextText moves the parser
            // onto that element's end tag, so the next() at the bottom steps past it.
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        if (tag.equals("Item")) {
                            carpark = new HashMap();
                            // Every car park gets the same id value 1 and a fixed label for the
                            // free-space field.
                            carpark.put(ItemKeys.keyId, 1);
                            carpark.put(ItemKeys.keyContent1, "剩余车位：");
                        }
                        if (tag.equals("CARPARK_NAME")) {
                            String parkname = xmlParser.nextText();
                            //中山公园停车场显示为上海小马路
                            if (parkname.equals("中山公园"))
                                parkname = "上海小马路";
                            carpark.put(ItemKeys.keyTitle, parkname);
                            // The lookup uses the trimmed name, while the title keeps the name as
                            // received. A known name gets both icon and address line; an unknown
                            // one gets a null address and no icon entry.
                            if (addresses.containsKey(parkname.trim())) {
                                carpark.put(ItemKeys.keyIcon, icons.get(parkname.trim()));
                                carpark.put(ItemKeys.keyContent4, "地        址:" + addresses.get(parkname.trim()));
                            }
                            else
                                carpark.put(ItemKeys.keyContent4, null);
                        }
                        if (tag.equals("CURRENT_PARKING_NO")) {
                            // A negative count is shown as 0, so -3 becomes "0". Non-numeric text
                            // throws NumberFormatException, which the catches below do not handle,
                            // so it reaches fetchCarparks and the whole result is dropped.
                            int parkingno = Integer.parseInt(xmlParser.nextText());
                            if (parkingno < 0) parkingno = 0;
                            carpark.put(ItemKeys.keyContent2, "" + parkingno);
                        }
                        if (tag.equals("UPDATE_TIME")) {
                            String updatetime = xmlParser.nextText();
                            // Cuts everything from the last colon on, so "10:25:30" becomes
                            // "10:25". A value without a colon makes substring throw, which
                            // likewise ends in fetchCarparks with an empty list.
                            updatetime = updatetime.substring(0, updatetime.lastIndexOf(":"));
                            carpark.put(ItemKeys.keyContent3, "更新时间:" + updatetime);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String curtag = xmlParser.getName();
                        // An Item is added on its end tag unless its title contains 测试. The title
                        // must have been set by a CARPARK_NAME inside that same Item.
                        if (curtag.equals("Item")) {
                            //过滤测试停车站
                            if (!carpark.get(ItemKeys.keyTitle).toString().contains("测试"))
                                carparks.add(carpark);
                        }
                        break;
                }
                evtType = xmlParser.next();
            }
            tInputStringStream.close();
        }
        catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return carparks;
    }
}
