/*
 * Drives the app's map screens under Robolectric: 民生地图 opened from the 民生服务 tab, and
 * MapMainActivity opened from a venue's address link or from a dz extra. Time advances only by
 * idling the main looper, where LocationClient posts its fixes, BMapManager its key check and
 * MKSearch its answers. The system property changning.location sets the device position, and the
 * @After step clears it, so each test begins at the default point 31.2204, 121.4240.
 */
package com.dranelia.changningApp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dranelia.changningApp.R;
import com.dranelia.changningApp.TestSupport;
import com.dranelia.changningApp.activity.msfw.MsfwActivity;
import com.dranelia.changningApp.activity.msfw.MsfwMsdtDetailActivity;
import com.dranelia.changningApp.activity.tyjs.TyjsDetailActivity;
import com.dranelia.changningApp.data.ItemKeys;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void server() {
		TestSupport.startServer();
	}

	@After
	public void device() {
		System.clearProperty("changning.location");
	}

	/** 民生地图 as the 民生服务 header tab opens it. */
	private ActivityController<MsfwMsdtDetailActivity> openMsdt() {
		MsfwActivity msfw = Robolectric.buildActivity(MsfwActivity.class).setup().get();
		msfw.findViewById(R.id.msfw_txt_btn_msdt).performClick();
		// The detail screen is built from the Intent the tab click started, so it gets the same
		// extras the app passes.
		return Robolectric.buildActivity(MsfwMsdtDetailActivity.class, shadowOf(msfw).getNextStartedActivity()).setup();
	}

	private static MapView map(Activity a) {
		return (MapView) a.findViewById(R.id.msfw_detail_msdt_mapView);
	}

	private static void seconds(int s) {
		// Advances the looper clock, running every delayed task due in that span, including
		// repeated location fixes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
	}

	private static void assertAt(double lat, double lon, GeoPoint p) {
		// GeoPoint holds degrees times 1e6 as ints, for example 31.2204 as 31220400; the tolerance
		// of 1 allows for rounding.
		assertEquals(lat * 1e6, p.getLatitudeE6(), 1);
		assertEquals(lon * 1e6, p.getLongitudeE6(), 1);
	}

	@Test
	public void opensWithPositionAndMarkers() {
		MapView map = map(openMsdt().get());
		// BMapManager.init here always posts ERROR_PERMISSION_DENIED, so this toast appears on
		// every open.
		assertEquals("地图授权Key错误", ShadowToast.getTextOfLatestToast());
		assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);
		// Overlay order: the location overlay is at 0, the seven markers at 1, and a route, once
		// planned, at 2.
		assertEquals(7, ((ItemizedOverlay) map.getOverlays().get(1)).size());
		// The controller starts at zoom 12, so 15 means the activity set it.
		assertEquals(15, map.getZoomLevel(), 0);
		seconds(5);
		// The centre is null until a fix arrives and the app calls animateTo.
		assertAt(31.2204, 121.4240, map.getMapCenter());
	}

	@Test
	public void locatesSearchesAndPlansRoute() {
		MsfwMsdtDetailActivity a = openMsdt().get();
		View window = a.findViewById(R.id.search_window_layout);
		ListView addresses = (ListView) a.findViewById(R.id.dz_list);
		a.findViewById(R.id.search_layout).performClick();
		assertEquals(View.VISIBLE, window.getVisibility());
		((ListView) a.findViewById(R.id.lb_list)).performItemClick(null, 0, 0);
		assertEquals(10, addresses.getCount());
		addresses.performItemClick(null, 0, 0); // no fix yet: the route has no start
		// drivingSearch posts its answer, so the looper must run before the result can be checked;
		// a node with neither a point nor a name resolves to null, which gives
		// ERROR_RESULT_NOT_FOUND and this toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, window.getVisibility());
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());

		seconds(5);
		System.setProperty("changning.location", "31.1000,121.3000");
		seconds(5);
		// The first fix came from the default point; fixes that arrive after the property changes
		// must leave the centre there.
		assertAt(31.2204, 121.4240, map(a).getMapCenter()); // later fixes do not move the map
		a.findViewById(R.id.msfw_detail_msdt_img_dw).performClick();
		seconds(5);
		// Only the locate button moves the centre to the newest fix.
		assertAt(31.1, 121.3, map(a).getMapCenter());

		a.findViewById(R.id.search_layout).performClick();
		// Tapping the window's own layout closes it without choosing anything.
		a.findViewById(R.id.search_window_layout).performClick();
		assertEquals(View.GONE, window.getVisibility());
		addresses.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		RouteOverlay route = (RouteOverlay) map(a).getOverlays().get(2);
		// With a fix now known, the route's first item, its start, is the device position.
		assertAt(31.1, 121.3, route.getItem(0).getPoint());
		assertAt(31.1, 121.3, map(a).getMapCenter());
		assertTrue(map(a).getZoomLevel() < 15);
	}

	@Test
	public void backAndLifecycleReachTheMap() {
		ActivityController<MsfwMsdtDetailActivity> c = openMsdt();
		seconds(5);
		MapView old = map(c.get());
		c.recreate();
		// The old MapView's overlays are empty only if the activity called destroy on it, which
		// clears them.
		assertTrue(old.getOverlays().isEmpty());
		// Right after recreate, without any further idling, the centre must again be the earlier
		// fix.
		assertAt(31.2204, 121.4240, map(c.get()).getMapCenter());
		c.get().findViewById(R.id.msfw_detail_msdt_layout_back).performClick();
		assertTrue(c.get().isFinishing());
		assertEquals(MsfwActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addressLinkOpensItOnTheMap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TyjsDetailActivity.class).putExtra(ItemKeys.keyId, "1");
		Activity detail = Robolectric.buildActivity(TyjsDetailActivity.class, intent).setup().get();
		// The detail screen loads from the server; the address is read only once the loading
		// layout is gone.
		TestSupport.waitFor(() -> detail.findViewById(R.id.layout_load).getVisibility() == View.GONE);
		detail.findViewById(R.id.tyjs_detail_jscs_layout_dz).performClick();
		MapMainActivity a = Robolectric.buildActivity(MapMainActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		// The screen shows the address with the 地址： prefix, and the map title must show it without
		// that prefix.
		String address = ((TextView) detail.findViewById(R.id.tyjs_detail_jscs_txt_dz)).getText().toString().replace("地址：", "");
		assertTrue(address.length() > 0);
		assertEquals(address, ((TextView) a.findViewById(R.id.map_main_txt_title)).getText().toString());
		ItemizedOverlay marker = (ItemizedOverlay) a.mapView.getOverlays().get(0);
		// GeoPoint here defines no equals, so this passes only when the marker and the centre are
		// the same object.
		assertEquals(a.mapView.getMapCenter(), marker.getItem(0).getPoint());
		a.findViewById(R.id.map_main_btn_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void emptyAddressIsNotFound() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapMainActivity.class).putExtra("dz", "");
		MapMainActivity a = Robolectric.buildActivity(MapMainActivity.class, intent).setup().get();
		// geocode answers a blank address with null and ERROR_RESULT_NOT_FOUND, posted to the
		// looper, which runs during setup.
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertTrue(a.mapView.getOverlays().isEmpty());
	}
}
