/*
 * Shows a pull-to-refresh list of car parks. Refresh (mode 1) and load-more (mode 2) both go
 * through loadData, which starts a CwxxLoadRunnable on a new thread. That runnable posts its
 * result to CwxxResultHandler, which updates dataList and the adapter on the main thread. canLoad
 * is shared: it is cleared before a fetch and set again by the handler, so only one fetch runs at
 * a time. Tapping a row opens the map for that row's address.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.CwxxListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class JtcxCwxxActivity extends BaseActivity implements PullDownListener {

	PullDownView pullDownView;
	/**
	 * Replaced on refresh and appended to on load-more. After either change the adapter is given
	 * this list again, so the reference it holds can change.
	 */
	List dataList;
	CwxxListAdapter adapter;
	/**
	 * True while no fetch runs. loadData sets it false and CwxxResultHandler sets it back to true.
	 */
	boolean canLoad = true;
	LinearLayout loadLayout;
	
	private Button backButton;
	
	private AdapterView.OnItemClickListener itemClickListener = new CwxxItemClickListener(this);
	private View.OnClickListener backClickListener = new CwxxBackClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new CwxxResultHandler(this);

	/**
	 * With no network, a toast is shown and the load ends at once.
	 */
	private void loadData(final int what) {

		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(what);
		} else {
			if (canLoad) {
				// Cleared here on the main thread, before the fetch starts, so a second pull is closed.
				canLoad = false;
				new Thread(new CwxxLoadRunnable(this, what)).start();

			} else {
				// A fetch is already running, so only the gesture is closed and that fetch fills
				// the list.
				if (what == 1) {
					pullDownView.notifyRefreshComplete();
				} else {
					pullDownView.notifyLoadMoreComplete();
				}
			}

		}
	}

	@Override
	public final void onRefresh() {
		loadData(1);
	}

	@Override
	public final void onLoadMore() {
		loadData(2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_jtcx_main_cwxx);
		loadLayout = (LinearLayout)findViewById(R.id.layout_load);
		backButton = (Button)findViewById(R.id.jtcx_btn_back);
		backButton.setOnClickListener(backClickListener);
		// Starts empty so the adapter has a list before the first result arrives.
		dataList = new ArrayList();
		pullDownView = (PullDownView) findViewById(R.id.jtcx_list);
		pullDownView.setOnPullDownListener(this);
		adapter = new CwxxListAdapter(this, dataList, new String[] {
				ItemKeys.keyId, ItemKeys.keyIcon, ItemKeys.keyTitle, ItemKeys.keyContent1,
				ItemKeys.keyContent2, ItemKeys.keyContent3, ItemKeys.keyContent4 }, new int[] { R.id.jtcx_main_list_img_icon, R.id.jtcx_main_list_txt_tit,
				R.id.jtcx_main_list_txt_1, R.id.jtcx_main_list_txt_2, R.id.jtcx_main_list_txt_3, R.id.jtcx_main_list_txt_4 });
		pullDownView.getListView().setAdapter(adapter);

		pullDownView.getListView().setOnItemClickListener(itemClickListener);
		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		// Automatic load-more, header, footer and the pull view's own loading view are all turned
		// off. loadLayout shows progress instead until CwxxResultHandler hides it.
		pullDownView.setAutoLoadMore(false);
		pullDownView.hideHeader();
		pullDownView.hideFooter();
		pullDownView.setLoadingView(View.GONE);
		loadLayout.setVisibility(View.VISIBLE);
		loadData(1);
		
	}

}
