/*
 * Creates the application-wide BMapManager when the first map screen opens, then geocodes the "dz"
 * address within 上海 through an MKSearch bound to that manager. The answer arrives in
 * searchListener, which drops a marker at the found point, centres the map on it and redraws. The
 * same address is the screen title, and the back button only finishes the screen. The activity
 * also adds itself to AppLoadingActivity.activities when it is created.
 */
package com.dranelia.changningApp.map;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;

/**
 * Shows the address passed in the "dz" extra on the map, with a marker.
 */
public class MapMainActivity extends BaseActivity {
	MapView mapView;
	private TextView titleText;
	private Button backButton;
	private MKSearch mkSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_map_main);

		DemoApplication application = (DemoApplication) this.getApplication();
		// Later map screens find the manager already set and reuse it, so init runs once for the
		// application object.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(this);
			application.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapInitListener());
		}

		String address = getIntent().getStringExtra("dz");
		this.titleText = (TextView) findViewById(R.id.map_main_txt_title);
		this.titleText.setText(address);
		this.backButton = (Button) findViewById(R.id.map_main_btn_back);
		this.backButton.setOnClickListener(clickListener);
		this.mapView = (MapView) findViewById(R.id.map_main_mapView);
		this.mapView.getController().setZoom(15);

		this.mkSearch = new MKSearch();
		// The search is bound to the initialised manager before geocode is called; results come
		// back in searchListener.
		this.mkSearch.init(application.mapManager, searchListener);
		this.mkSearch.geocode(address, "上海");
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	private MKSearchListener searchListener = new MKSearchListener() {
		public void onGetAddrResult(MKAddrInfo res, int error) {
			// A non-zero error code or a null result shows a toast and adds no marker.
			if (error != 0 || res == null) {
				Toast.makeText(MapMainActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			ItemizedOverlay markerOverlay = new ItemizedOverlay(getResources().getDrawable(R.drawable.icon_marka), mapView);
			markerOverlay.addItem(new OverlayItem(res.geoPt, "", ""));
			// Each successful result adds one more overlay; earlier overlays are not removed.
			mapView.getOverlays().add(markerOverlay);
			mapView.getController().animateTo(res.geoPt);
			mapView.refresh();
		}

		public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		}
	};
}
