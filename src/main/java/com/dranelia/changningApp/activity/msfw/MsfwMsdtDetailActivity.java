package com.dranelia.changningApp.activity.msfw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.map.DemoApplication;
import com.dranelia.changningApp.map.MapInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map screen with a route search. onCreate makes sure the application's BMapManager exists, sets
 * up the MapView, starts periodic location updates into a location overlay, draws a fixed set of
 * markers and fills the category list. Tapping a category row fills the address list, and tapping
 * an address hides the search window and calls searchDrivingRoute. The listener classes hold this
 * activity and read or write its package-private fields. MapView lifecycle calls are forwarded
 * from the activity's own.
 */
public class MsfwMsdtDetailActivity extends Activity {
	/**
	 * Holds the BMapManager that is shared across screens.
	 */
	private DemoApplication application;
	/**
	 * MapView 是地图主控件
	 */
	MapView mapView = null;
	/**
	 * 用MapController完成地图控制
	 */
	MapController mapController = null;

	/**
	 * The start of the route in searchDrivingRoute; this class does not assign it.
	 */
	GeoPoint currentPoint;

	/**
	 * GeoPoint objects, one per marker, filled in onCreate.
	 */
	private ArrayList points;
	ItemizedOverlay markerOverlay;

	boolean locating = true;

	LocationClient locationClient;
	/**
	 * Set to true by MsfwMsdtClickListener when the locate image is clicked.
	 */
	boolean searchPending = false;
	/**
	 * Created during field initialisation and registered with locationClient in onCreate.
	 */
	public MsdtLocationListener locationListener = new MsdtLocationListener(this);
	LocationData locData = null;
	MyLocationOverlay myLocationOverlay = null;
	RouteOverlay routeOverlay = null;

	private LinearLayout backLayout;
	private ImageView locateImage;
	private LinearLayout searchLayout;
	RelativeLayout searchWindowLayout;

	/**
	 * Read by MsfwMsdtItemClickListener to recolour the visible rows.
	 */
	ListView schoolListView;
	List schoolData;
	private SimpleAdapter schoolAdapter;
	/**
	 * MsfwMsdtItemClickListener refills addressData and then calls notifyDataSetChanged on this
	 * adapter.
	 */
	SimpleAdapter addressAdapter;
	private ListView addressListView;
	List addressData;

	private MKSearch mkSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);

		setContentView(R.layout.activity_msfw_detail_msdt);

		this.application = (DemoApplication) this.getApplication();
		// The manager is created and initialised only when the application has none yet, so later
		// instances reuse it, and MKSearch.init below receives it.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(this);
			application.mapManager.init("YOUR_BAIDU_MAP_KEY",
					new MapInitListener());
		}

		mapView = (MapView) findViewById(R.id.msfw_detail_msdt_mapView);
		mapController = mapView.getController();
		mapView.getController().setZoom(15);
		mapView.getController().enableClick(true);
		this.locationClient = new LocationClient(this);
		this.locData = new LocationData();

		this.locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 5000 ms, so the listener keeps being called until onDestroy stops
		// the client.
		option.setScanSpan(5000);
		this.locationClient.setLocOption(option);
		this.locationClient.start();

		// The overlay draws locData, the same object whose fields change as fixes arrive.
		myLocationOverlay = new MyLocationOverlay(mapView);
		myLocationOverlay.setData(locData);
		mapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		mapView.refresh();

		this.points = new ArrayList();
		// GeoPoint takes latitude and longitude in millionths of a degree, so 31225361 and
		// 121443772 mean 31.225361° and 121.443772°.
		final GeoPoint p1 = new GeoPoint(31225361, 121443772);
		points.add(p1);
		final GeoPoint p2 = new GeoPoint(31113044, 121377414);
		points.add(p2);
		final GeoPoint p3 = new GeoPoint(31216003, 121398192);
		points.add(p3);
		final GeoPoint p4 = new GeoPoint(31220497, 121392308);
		points.add(p4);
		final GeoPoint p5 = new GeoPoint(31221497, 121393308);
		points.add(p5);
		final GeoPoint p6 = new GeoPoint(31216150, 121407319);
		points.add(p6);
		final GeoPoint p7 = new GeoPoint(31219594, 121402513);
		points.add(p7);

		// Every marker uses the icon_marka drawable and has an empty title and snippet.
		this.markerOverlay = new ItemizedOverlay(getResources().getDrawable(
				R.drawable.icon_marka), mapView);
		for (int i = 0; i < points.size(); i++) {
			OverlayItem item = new OverlayItem((GeoPoint) points.get(i), "", "");
			markerOverlay.addItem(item);
		}

		mapView.getOverlays().add(this.markerOverlay);
		mapView.refresh();

		// 创建搜索实例
		this.mkSearch = new MKSearch();
		// 初始化，第一个参数BMapManager，第二个参数MKSearchListener实例
		this.mkSearch.init(application.mapManager, this.searchListener);

		this.locateImage = (ImageView) this
				.findViewById(R.id.msfw_detail_msdt_img_dw);
		this.locateImage.setOnClickListener(this.clickListener);
		this.backLayout = (LinearLayout)this.findViewById(R.id.msfw_detail_msdt_layout_back);
		this.searchLayout = (LinearLayout) this.findViewById(R.id.search_layout);
		this.searchWindowLayout = (RelativeLayout) this.findViewById(R.id.search_window_layout);

		this.backLayout.setOnClickListener(this.clickListener);
		this.searchLayout.setOnClickListener(this.clickListener);
		this.searchWindowLayout.setOnClickListener(this.clickListener);

		schoolData = new ArrayList();
		addressData = new ArrayList();

		// One map is added ten times, so all ten rows share one instance with the same icon and
		// title, and changing it would change every row.
		Map item = new HashMap();
		item.put("icon", R.drawable.dt_icon_5);
		item.put("tit", "学校");
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);
		schoolData.add(item);

		schoolListView = (ListView) this.findViewById(R.id.lb_list);

		// The key arrays and id arrays match by position, so icon feeds the image view and tit
		// feeds the name text.
		this.schoolAdapter = new SimpleAdapter(this, schoolData,
				R.layout.activity_msfw_detail_msdt_lb_list, new String[] {
						"icon", "tit" }, new int[] {
						R.id.msfw_main_msdt_img_icon,
						R.id.msfw_main_msdt_txt_name });
		schoolListView.setAdapter(this.schoolAdapter);
		schoolListView.setOnItemClickListener(this.schoolItemClickListener);
		schoolListView.setDivider(getResources().getDrawable(
				R.drawable.dt_left_line));

		addressListView = (ListView) this.findViewById(R.id.dz_list);

		// addressData starts empty, so this list shows no rows until a category row is clicked.
		this.addressAdapter = new SimpleAdapter(this, addressData,
				R.layout.activity_msfw_detail_msdt_dz_list,
				new String[] { "tit" },
				new int[] { R.id.msfw_main_msdt_txt_name });
		addressListView.setAdapter(this.addressAdapter);
		addressListView.setOnItemClickListener(this.addressItemClickListener);
		addressListView.setDivider(getResources().getDrawable(
				R.drawable.dt_right_line));
	}

	private AdapterView.OnItemClickListener schoolItemClickListener = new MsfwMsdtItemClickListener(this);

	private AdapterView.OnItemClickListener addressItemClickListener = new MsfwMsdtSearchItemClickListener(this);

	private View.OnClickListener clickListener = new MsfwMsdtClickListener(this);

	private MKSearchListener searchListener = new MsdtSearchListener(this);

	/**
	 * Builds a driving search from currentPoint to the place named 莘庄, with both ends in 上海. The
	 * result is handed to searchListener once the search completes.
	 */
	public final void searchDrivingRoute() {
		MKPlanNode start = new MKPlanNode();
		start.pt = this.currentPoint;
		MKPlanNode end = new MKPlanNode();
		end.name = "莘庄";
		this.mkSearch.drivingSearch("上海", start, "上海", end);
	}

	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		if (locationClient != null) {
			locationClient.stop();
		}
		mapView.destroy();
		AppLoadingActivity.activities.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The MapView is paused and resumed together with the activity so that it follows the
		// screen's lifecycle.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Saved and restored map state goes through the same Bundle as the activity's own state.
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
