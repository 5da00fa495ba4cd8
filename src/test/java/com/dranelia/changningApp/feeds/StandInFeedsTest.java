/*
 * Checks, under Robolectric, what the app's feed loaders return from the server that TestSupport
 * starts before each test: the paged and keyword-filtered stadium list, the carpark list, the
 * weather icon map and the message from a failed booking login. List rows are Maps read through
 * ItemKeys keys.
 */
package com.dranelia.changningApp.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dranelia.changningApp.DrawableIds;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.data.ItemKeys;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own feeds against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StandInFeedsTest {
    @Before
    public void startServer() {
        TestSupport.startServer();
    }

    /**
     * Collects each row's value for key in row order; a row without the key gives null, and a row
     * that is not a Map throws ClassCastException.
     */
    private static List<Object> values(List rows, String key) {
        List<Object> out = new ArrayList<Object>();
        for (Object row : rows) {
            out.add(((Map) row).get(key));
        }
        return out;
    }

    @Test
    public void stadiumListIsFilteredByNameAndPaged() throws Exception {
        List first = StadiumList.fetchSportsStadiums(0, "", 1);
        // The first page's size (five here) is passed as the first argument, with 2 as the last;
        // this page must hold only the two stadiums that follow page one's five.
        List more = StadiumList.fetchSportsStadiums(first.size(), "", 2);
        assertEquals(Arrays.asList("长宁体育馆", "天山游泳馆", "仙霞网球中心", "虹桥羽毛球馆", "新泾健身苑"), values(first, ItemKeys.keyTitle));
        assertEquals(Arrays.asList("华阳乒乓球馆", "周桥足球场"), values(more, ItemKeys.keyTitle));
        // The keyword is URL-encoded as UTF-8 before the call, and the result keeps the unfiltered
        // order: the four names containing 球.
        List found = StadiumList.fetchSportsStadiums(0, URLEncoder.encode("球", "utf-8"), 1);
        assertEquals(Arrays.asList("仙霞网球中心", "虹桥羽毛球馆", "华阳乒乓球馆", "周桥足球场"), values(found, ItemKeys.keyTitle));
    }

    @Test
    public void carparksDropTestParksAndShowNegativeCountsAsZero() {
        List parks = CarparkService.fetchCarparks();
        List<Object> names = values(parks, ItemKeys.keyTitle);
        // Only the first three names are pinned in order; later rows may come in any order.
        assertEquals(Arrays.asList("龙之梦", "上海小马路", "古北大厦"), names.subList(0, 3));
        assertFalse(names.contains("测试停车场"));
        // Finds the row by name rather than position, so a change in row order does not break the
        // check.
        assertEquals("0", ((Map) parks.get(names.indexOf("古北大厦"))).get(ItemKeys.keyContent2));
    }

    @Test
    public void weatherGivesFiveDaysOfIcons() {
        Map icons = WeatherLoader.fetchWeather("上海");
        assertEquals(5, icons.size());
        // Keys are strings, not ints, so looking up the Integer 3 would find nothing.
        assertEquals(DrawableIds.tq_7, icons.get("3"));
        assertEquals(DrawableIds.tq_4, icons.get("5"));
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() {
        // Card 10001 must exist in the server data, because an unknown card is answered with 卡号不存在
        // instead.
        assertEquals("密码错误", BookingRepository.loginUser(RuntimeEnvironment.getApplication(), "10001", "000000", 1));
    }
}
