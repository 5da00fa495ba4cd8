/*
 * Shows one pull-down list under three tabs (leader intros, functional offices and committee
 * intros) for the street passed as the jd extra, filtered by the search box. The text of tabView,
 * a label laid over the title bar, holds the selected tab. queryItems picks the CommunityService
 * call from it and showItems picks which of three backing lists to fill, so tab labels must match
 * those literals exactly. Each tab keeps its own list, and that list's size is sent with every
 * request. reload raises the overlay and runs a replace load; the listener classes and the handler
 * are handed this activity.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.feeds.CommunityService;
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.view.DetailListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsfwJgjsDetailActivity extends BaseActivity implements PullDownListener {
	PullDownView pullDownView;
	LinearLayout loadingLayout;
	DetailListAdapter adapter;
	/**
	 * One backing list per tab; the adapter shows whichever list showItems last set for the
	 * current label.
	 */
	List<Map<String, Object>> leaderItems, functionItems, committeeItems;
	
	private Button backButton;
	TextView leaderTab, tabView;
	private TextView functionTab, committeeTab;
	private EditText searchEdit;
	
	private RelativeLayout titleLayout;
	
	int tabWidth = 0;
	/**
	 * Street key sent with every request. Whenever extras exist it is replaced by the jd extra,
	 * which is null if that key is absent.
	 */
	String street = "1";
	
	boolean canLoad = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_jgjs);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			street = bundle.getString("jd");							
		}
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		titleLayout = (RelativeLayout)this.findViewById(R.id.msfw_jgjs_layout_tit);
		
		leaderTab = (TextView)this.findViewById(R.id.msfw_jgjs_txt_btn_ldjs);
		functionTab = (TextView)this.findViewById(R.id.msfw_jgjs_txt_btn_znks);
		committeeTab = (TextView)this.findViewById(R.id.msfw_jgjs_txt_btn_jwjs);
		
		leaderTab.setOnClickListener(tabClickListener);
		functionTab.setOnClickListener(tabClickListener);
		committeeTab.setOnClickListener(tabClickListener);
		
		searchEdit = (EditText)this.findViewById(R.id.msfw_jgjs_auto_search);
		searchEdit.setOnEditorActionListener(editorActionListener);
		
		backButton = (Button)this.findViewById(R.id.msfw_jgjs_btn_back);
		backButton.setOnClickListener(backClickListener);
		
		
		// This label's text is the selected tab. It starts as 领导介绍, which matches the adapter's
		// initial leaderItems.
		tabView = new TextView(this);
		tabView.setSingleLine(false);
		tabView.setBackgroundResource(R.drawable.tabtit);
	    tabView.setTextColor(Color.parseColor("#ffffff"));
	    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
	    tabView.setText("领导介绍");	    
	    tabView.setGravity(Gravity.CENTER);
	    
	    DisplayMetrics dm = new DisplayMetrics();		
	    this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;
	    
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	    		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    // Left edge of a centred row of three 70 dp slots, so the label starts over the first
	    // slot. If dip2px(70) returns 210 on a 1080-pixel-wide screen, the margin is (1080 - 630)
	    // / 2 = 225.
	    params.leftMargin = (w - DensityUtil.dip2px(this, 70) * 3) / 2;
	    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

	    titleLayout.addView(tabView, params);
		
		leaderItems = new ArrayList<Map<String, Object>>();
		functionItems = new ArrayList<Map<String, Object>>();
		committeeItems = new ArrayList<Map<String, Object>>();

		pullDownView = (PullDownView)this.findViewById(R.id.msfw_jgjs_list);
        pullDownView.setOnPullDownListener(this);
        adapter = new DetailListAdapter(this, leaderItems, R.layout.activity_msfw_detail_jgjs_list, new String[] {
				ItemKeys.keyImage, 
				ItemKeys.keyTitle, 
				ItemKeys.keyContent1, 
				ItemKeys.keyContent2,
				ItemKeys.keyContent3,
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
        
        // reload raises the overlay, then runs a mode 1 load.
        this.reload();
	}
	
	/**
	 * Field initialisers run at construction, so all four listeners exist before onCreate attaches
	 * them.
	 */
	private TextView.OnEditorActionListener editorActionListener = new JgjsEditorActionListener(this);
	private View.OnClickListener backClickListener = new JgjsBackClickListener(this);
	private View.OnClickListener tabClickListener = new JgjsTabClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new JgjsItemClickListener(this); 
	
	@SuppressLint("HandlerLeak")
	Handler handler = new JgjsMessageHandler(this);
	
	private void loadData(int mode) {
		if(!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(mode);
		}
		else {
			// While a load is pending, the fetch is skipped and only the pull animation is closed.
			if(canLoad) {
				new Thread(new JgjsLoadRunnable(this, mode)).start();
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
	
	// Fills the list of the selected tab; mode 1 replaces it, any other mode appends to it
	static void showItems(MsfwJgjsDetailActivity activity, List list, int mode) {
		if(list != null) {
			// Only the branch whose literal equals the current label runs. A label matching none
			// leaves every list and the adapter's data unchanged, though the adapter is still
			// notified.
			if(activity.tabView.getText().equals("领导介绍")) {
				if(mode == 1) {
					// Mode 1 makes the returned list object the tab's backing list, so later
					// appends land in it.
					activity.leaderItems = list;
				}
				else {
					for(int i = 0; i < list.size(); i++) {
						activity.leaderItems.add((Map)list.get(i));
					}
				}
				activity.adapter.setData(activity.leaderItems);
			}
			
			if(activity.tabView.getText().equals("职能科室")) {
				if(mode == 1) {
					activity.functionItems = list;
				}
				else {
					for(int i = 0; i < list.size(); i++) {
						activity.functionItems.add((Map)list.get(i));
					}
				}
				activity.adapter.setData(activity.functionItems);
			}
			
			if(activity.tabView.getText().equals("居委介绍")) {
				if(mode != 1) {
					for(int i = 0; i < list.size(); i++) {
						activity.committeeItems.add((Map)list.get(i));
					}
				}
				else {
					activity.committeeItems = list;
				}
				activity.adapter.setData(activity.committeeItems);
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Clears canLoad, then calls the service for the current tab. Each call gets the current size
	 * of that tab's list, and start is passed through unchanged. A label matching none returns the
	 * new empty list.
	 */
	final List<Map<String, Object>> queryItems(int start) {
		canLoad = false;
		
		List<Map<String, Object>> jgjsItems = new ArrayList<Map<String, Object>>();
		
		// The search text is trimmed and URL-encoded as UTF-8; for example, "a b" becomes "a+b".
		// Every Java platform must support UTF-8, so the catch is not reached for that charset
		// name.
		String search = searchEdit.getText().toString().trim();
		String s = "";
		try {
			s = URLEncoder.encode(search, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			
		}
	
		if(tabView.getText().equals("领导介绍")) {
			jgjsItems = CommunityService.loadLeaderIntros(leaderItems.size(), s, street, start);
		}
		
		if(tabView.getText().equals("职能科室")) {
			jgjsItems = CommunityService.loadFunctionalOffices(functionItems.size(), s, street, start);
		}
		
		if(tabView.getText().equals("居委介绍")) {
			// The committee call takes no search text, and here start comes before street, unlike
			// the other two calls.
			jgjsItems = CommunityService.loadCommitteeIntros(committeeItems.size(), start, street);
		}
		
		return jgjsItems;
	}
	
	/**
	 * Raises the overlay before the replace load; loadData still declines to fetch while canLoad
	 * is false.
	 */
	final void reload() {
		loadingLayout.setVisibility(LinearLayout.VISIBLE);
		this.loadData(1);
	}
	
	@Override
	public final void onRefresh() {
		// Mode 1 replaces the current tab's list; onLoadMore passes 2 to append to it.
		this.loadData(1);
	}

	@Override
	public final void onLoadMore() {
		this.loadData(2);
	}
}
