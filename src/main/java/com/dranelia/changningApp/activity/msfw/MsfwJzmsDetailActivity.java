/*
 * Shows one pull-down list for a category named by the tit extra (社区风貌, 社区活动 or 社区服务) and a street
 * given by the jd extra. The title labels the header and selects which CommunityService call
 * queryItems makes. Loading runs as in the other list screens: loadData starts an
 * MsfwJzmsLoadRunnable when canLoad allows, queryItems clears canLoad and fetches, and showItems
 * replaces or extends items before refreshing the adapter.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.feeds.CommunityService;
import com.dranelia.changningApp.view.DetailListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsfwJzmsDetailActivity extends BaseActivity implements PullDownListener {
	PullDownView pullDownView;
	LinearLayout loadingLayout;
	DetailListAdapter adapter;
	List<Map<String, Object>> items;
		
	private TextView titleView;
	private Button backButton;
	
	/**
	 * Header text and category selector; only the three names checked in queryItems load anything.
	 */
	String title = "";
	/**
	 * Street key for every request; it stays "1" when no extras arrive.
	 */
	String street = "1";
	
	boolean canLoad = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_jzms);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			title = bundle.getString("tit");
			street = bundle.getString("jd");							
		}
		
		titleView = (TextView)this.findViewById(R.id.msfw_detail_jzms_txt_tit);
		titleView.setText(title);
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		
		backButton = (Button)this.findViewById(R.id.msfw_detail_jzms_btn_back);
		backButton.setOnClickListener(clickListener);
		
		items = new ArrayList<Map<String, Object>>();
		pullDownView = (PullDownView)this.findViewById(R.id.msfw_detail_jzms_list);
        pullDownView.setOnPullDownListener(this);
        // Seven keys and seven view ids pair up by position, from keyImage with the icon image
        // through keyIcon with the row image.
        adapter = new DetailListAdapter(this, items, R.layout.activity_msfw_detail_list, new String[] {
				ItemKeys.keyImage, 
				ItemKeys.keyTitle, 
				ItemKeys.keyContent1, 
				ItemKeys.keyContent2,
				ItemKeys.keyContent3,
				ItemKeys.keyContent4,
				ItemKeys.keyIcon,
			}, new int[] { 
				R.id.msfw_detail_list_img_icon, 
				R.id.msfw_detail_list_txt_tit, 
				R.id.msfw_detail_list_txt_1,
				R.id.msfw_detail_list_txt_2, 
				R.id.msfw_detail_list_txt_3,
				R.id.msfw_detail_list_txt_4,
				R.id.msfw_detail_list_img,
			});
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.getListView().setOnItemClickListener(itemClickListener);     
        pullDownView.getListView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
        pullDownView.setAutoLoadMore(false);
        pullDownView.hideHeader();
        pullDownView.hideFooter();
        pullDownView.setLoadingView(View.GONE);
                
        // The overlay is raised before the first replace-mode load.
        loadingLayout.setVisibility(LinearLayout.VISIBLE);
		loadData(1);
	}

	/**
	 * Created at construction, before onCreate attaches them.
	 */
	private View.OnClickListener clickListener = new MsfwJzmsBackClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new MsfwJzmsItemClickListener(this);
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MsfwJzmsHandler(this);
	
	// Loads the items of the category named by the page title
	static List queryItems(MsfwJzmsDetailActivity activity, int mode) {
		activity.canLoad = false;
		List list = new ArrayList<Map<String, Object>>();
		// Each ternary falls back to the previous result, and only the chosen branch is evaluated,
		// so at most one service call runs. For 社区活动, styleItems is the empty list, activityItems
		// is the activities result, and the final check fails, so activityItems is returned. Any
		// other title returns the empty list. Every call gets the current item count, the literal
		// "", the street and the mode.
		List styleItems = activity.title.equals("社区风貌")
				? CommunityService.loadCommunityLandscapes(activity.items.size(), "", activity.street, mode) : list;
		List activityItems = activity.title.equals("社区活动")
				? CommunityService.loadCommunityActivities(activity.items.size(), "", activity.street, mode) : styleItems;
		return activity.title.equals("社区服务")
				? CommunityService.loadCommunityServices(activity.items.size(), "", activity.street, mode) : activityItems;
	}
	
	private void loadData(int mode) {
		if(!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(mode);
		}
		else {
			// Only fetches when no load is running; pulls meanwhile just end the pull animation.
			if(canLoad) {
				new Thread(new MsfwJzmsLoadRunnable(this, mode)).start();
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
	static void showItems(MsfwJzmsDetailActivity activity, List list, int mode) {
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
		// Runs even for a null list, rebinding the current items.
		activity.adapter.setData(activity.items);
		activity.adapter.notifyDataSetChanged();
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
