/*
 * Shows a pull-down list of market entries returned by MarketRepository.getMarketList, with each
 * row bound by TitleListAdapter. Loading takes the same path as the detail list: loadData starts
 * an MrccLoadRunnable when canLoad allows, queryItems clears canLoad and fetches, and showItems
 * replaces or extends items. The adapter is a public static field, so every instance and any other
 * class share whichever adapter the latest onCreate built.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.feeds.MarketRepository;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;
import com.dranelia.changningApp.view.TitleListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsfwCccjMrccDeatilActivity extends BaseActivity implements PullDownListener {
	PullDownView pullDownView;
	LinearLayout loadingLayout;
	/**
	 * Each onCreate overwrites this field, and showItems always updates this shared adapter, not
	 * one owned by the activity passed in.
	 */
	public static TitleListAdapter adapter;
	List<Map<String, Object>> items;
	
	private Button qrButton, backButton;

	boolean canLoad = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_cccj_mrcc);
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		
		qrButton = (Button)this.findViewById(R.id.cccj_mrcc_btn_qr);
		backButton = (Button)this.findViewById(R.id.msfw_cccj_btn_back);
		
		qrButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		items = new ArrayList<Map<String, Object>>();
		pullDownView = (PullDownView)this.findViewById(R.id.cccj_list);
        pullDownView.setOnPullDownListener(this);
        // One data key is given against two view ids; how the extra id is used is up to
        // TitleListAdapter.
        adapter = new TitleListAdapter(this, items, new String[] {
				ItemKeys.keyTitle
			}, new int[] { R.id.msfw_detail_list_txt_tit, R.id.chk_cc 
				});
        pullDownView.getListView().setAdapter(adapter);

        pullDownView.getListView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
        pullDownView.setAutoLoadMore(false);
        pullDownView.showHeader();
        pullDownView.hideFooter();
        pullDownView.setLoadingView(View.GONE);
        
        // The overlay is raised before the first replace-mode load.
        loadingLayout.setVisibility(LinearLayout.VISIBLE);
		loadData(1);
	}
	
	/**
	 * Created at construction, so it is ready before onCreate attaches it to both buttons.
	 */
	private View.OnClickListener clickListener = new MrccClickListener(this);
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MrccMessageHandler(this);
	
	private void loadData(int mode) {
		if(!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(mode);
		}
		else {
			// Only fetches when no load is running; pulls meanwhile just close the header or footer.
			if(canLoad) {
				new Thread(new MrccLoadRunnable(this, mode)).start();
			}
			else {
				if(mode == 1) {
					pullDownView.notifyRefreshComplete(); 
				}
				else {
					pullDownView.notifyLoadMoreComplete();										
				}								
			}
		}
	}
	
	// mode 1 replaces the list, any other mode appends to it
	static void showItems(MsfwCccjMrccDeatilActivity activity, List list, int mode) {
		if(list != null) {
			// Mode 1 adopts the returned list object as items; other modes copy its entries in one
			// by one.
			if(mode == 1) {
				activity.items = list;
			}
			else {
				for(int i = 0; i < list.size(); i++) {
					activity.items.add((Map)list.get(i));
				}
			}
		}
		adapter.setData(activity.items);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * getMarketList takes no arguments, so refresh and load-more make the same request, and mode 2
	 * appends whatever that call returns.
	 */
	static List queryItems(MsfwCccjMrccDeatilActivity activity) {
		activity.canLoad = false;
		return MarketRepository.getMarketList();
	}
	
	@Override
	public final void onRefresh() {
		// Mode 1 replaces the list; onLoadMore passes 2 to append to it.
		this.loadData(1);
	}

	@Override
	public final void onLoadMore() {
		this.loadData(2);
	}	
}
