/*
 * Shows five tabs over one pull-down list; each tab keeps its own cached list in lists, and the
 * adapter always shows lists[tab]. A load goes from loadPage to a new thread running
 * XfylListLoader, then to loadHandler (XfylListHandler) on the UI thread, which calls updateList.
 * needRefresh is the shared gate: loadPage clears it when it starts a thread and the handler sets
 * it again, so at most one load runs at a time. Extra requests only end the pull animation.
 * XfylClickListener switches tabs and reruns the search.
 */
package com.dranelia.changningApp.activity.xfyl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.DetailListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 幸福养老: one tab per ElderCareList feed (养老院, 助餐点, 日间照料, 老年大学, 养老政策), one pull-down list.
 */
public class XfylActivity extends BaseActivity implements PullDownListener {
	TextView[] tabs;// 标签
	TextView tabTextView;// 当前栏目标题
	int tab = 0;// 当前栏目
	/**
	 * Index i belongs to tabs[i]. A refresh swaps in a new list object, so the adapter is handed
	 * the element again after each change instead of holding on to the old one.
	 */
	List[] lists = { new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList() };// 每个栏目的列表
	private EditText searchEdit;
	LinearLayout loadLayout;
	PullDownView pullDownView;
	DetailListAdapter adapter;
	/**
	 * True while no load thread is running; it must be set back by XfylListHandler, or no further
	 * load ever starts.
	 */
	boolean needRefresh = true;// 没有加载在进行
	private XfylClickListener clickListener = new XfylClickListener(this);
	/**
	 * Built during field initialisation on the main thread, so results posted by the worker thread
	 * are handled on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new XfylListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_xfyl_main);
		loadLayout = (LinearLayout) findViewById(R.id.layout_load);
		// The array order is the tab index: XfylListLoader sends 0 to fetchNursingHomes, 1 to
		// meals, 2 to day care, 3 to senior universities, and every other index to
		// fetchAgednessPolicies.
		tabs = new TextView[] { (TextView) findViewById(R.id.xfyl_txt_btn_ylyl), (TextView) findViewById(R.id.xfyl_txt_btn_zcd),
				(TextView) findViewById(R.id.xfyl_txt_btn_rjzl), (TextView) findViewById(R.id.xfyl_txt_btn_lndx), (TextView) findViewById(R.id.xfyl_txt_btn_ylzc) };
		for (int i = 0; i < tabs.length; i++)
			tabs[i].setOnClickListener(clickListener);
		((Button) findViewById(R.id.xfyl_btn_back)).setOnClickListener(clickListener);
		searchEdit = (EditText) findViewById(R.id.xfyl_auto_search);
		searchEdit.setOnEditorActionListener(clickListener);
		// Floating label over the title bar that marks the selected tab; XfylClickListener slides
		// it and swaps its text.
		tabTextView = new TextView(this);
		tabTextView.setSingleLine(false);
		tabTextView.setBackgroundResource(R.drawable.tabtit);
		tabTextView.setTextColor(Color.parseColor("#ffffff"));
		tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tabTextView.setText(tabs[0].getText());
		tabTextView.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 60), RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centres a row of five equal slots: with a 720 px screen and dip2px(this, 60) = 120, the
		// margin is (720 − 5 × 120) / 2 = 60 px.
		lp.leftMargin = (dm.widthPixels - DensityUtil.dip2px(this, 60) * tabs.length) / 2;
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		((RelativeLayout) findViewById(R.id.xfyl_layout_tit)).addView(tabTextView, lp);
		pullDownView = (PullDownView) findViewById(R.id.xfyl_list);
		pullDownView.setOnPullDownListener(this);
		adapter = new DetailListAdapter(this, lists[0], R.layout.activity_xfyl_main_list,
				new String[] { ItemKeys.keyImage, ItemKeys.keyTitle, ItemKeys.keyContent1, ItemKeys.keyContent2, ItemKeys.keyContent3, ItemKeys.keyContent4, ItemKeys.keyIcon },
				new int[] { R.id.xfyl_main_list_img_icon, R.id.xfyl_main_list_txt_tit, R.id.xfyl_main_list_txt_1, R.id.xfyl_main_list_txt_2, R.id.xfyl_main_list_txt_3,
						R.id.xfyl_main_list_txt_4, R.id.xfyl_main_list_img });
		pullDownView.getListView().setAdapter(adapter);
		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		pullDownView.setAutoLoadMore(false);
		pullDownView.showHeader();
		pullDownView.showFooter();
		pullDownView.setLoadingView(View.GONE);
		// Loads page 1 of tab 0 as soon as the screen opens.
		showLoading();
	}

	/** 加载数据：1 为刷新（第一页），2 为加载更多（下一页） */
	private void loadPage(int hint) {
		// Without network it only hides the overlay and falls through to end the pull animation.
		// The same fall-through happens when a load is already running, so a second pull never
		// starts a parallel thread.
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			loadLayout.setVisibility(View.GONE);
		} else if (needRefresh) {
			needRefresh = false;
			String keyword;
			try {
				// The trimmed search text is percent-encoded as UTF-8, and an empty box gives an
				// empty keyword. UTF-8 is always supported, so the fallback is not reached in
				// practice.
				keyword = URLEncoder.encode(searchEdit.getText().toString().trim(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				keyword = "";
			}
			// Tab, keyword and current list size are captured now, so switching tabs while the
			// thread runs does not change where the result is stored. Returning here leaves the
			// pull animation running until the handler ends it.
			new Thread(new XfylListLoader(this, tab, keyword, lists[tab].size(), hint)).start();
			return;
		}
		if (hint == 1)
			pullDownView.notifyRefreshComplete();
		else
			pullDownView.notifyLoadMoreComplete();
	}

	/** 刷新时替换栏目 t 的列表，加载更多时追加 */
	final void updateList(List list, int t, int hint) {
		// t is the tab that was loaded and can differ from tab. If the user moved from tab 0 to
		// tab 2 during a load, the result lands in lists[0] while the adapter keeps showing
		// lists[2].
		if (hint == 1)
			lists[t] = list;
		else
			lists[t].addAll(list);
		adapter.setData(lists[tab]);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the overlay before asking for page 1. If a load is already running, the request is
	 * dropped and that load's handler hides the overlay.
	 */
	final void showLoading() {
		loadLayout.setVisibility(View.VISIBLE);
		loadPage(1);
	}

	/**
	 * A header pull reloads page 1 of the current tab.
	 */
	@Override
	public void onRefresh() {
		loadPage(1);
	}

	/**
	 * A footer pull asks for the next page, which updateList appends.
	 */
	@Override
	public void onLoadMore() {
		loadPage(2);
	}
}
