/*
 * Shows a two-tab list screen. One tab lists job openings and the other lists policy entries; both
 * are lists of maps built in place in onCreate. Separate listener classes handle the tabs, search,
 * back and item clicks by reading and writing this activity's package-visible fields. Every load
 * goes through loadData: a DataLoadTask thread waits and then posts to refreshHandler. The handler
 * then updates the list, ends the pull view's refresh or load-more state, hides the loading layout
 * and sets canLoad back to true.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.JobListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QzjyActivity extends BaseActivity implements PullDownListener {
	TextView positionTab;// 标签
	private TextView policyTab;// 标签
	private RelativeLayout titleLayout;// 标题布局
	private EditText searchInput;// 搜索输入框
	private Button backButton;// 返回按钮
	PullDownView pullDownView;
	JobListAdapter adapter;
	TextView tabIndicator;
	/**
	 * Width of positionTab in px. It stays 0 until TabClickListener reads it on a tab click, and
	 * is then used as the indicator's slide distance to the policy tab.
	 */
	int tabWidth = 0;// 标签的宽度
	/**
	 * True while no load is pending. loadData clears it when it starts a thread and RefreshHandler
	 * sets it back, so a request made in between is closed at once.
	 */
	boolean canLoad = true;// 是否已经可以加载
	LinearLayout loadingLayout;

	/**
	 * Both lists are given to the adapter, and TabClickListener switches the adapter between them.
	 */
	List positionList;// 岗位信息的集合
	List policyList;// 就业政策的集合

	private TextView.OnEditorActionListener searchListener = new SearchEditorActionListener(this);
	private View.OnClickListener backListener = new BackClickListener(this);
	private View.OnClickListener tabListener = new TabClickListener(this);

	private AdapterView.OnItemClickListener itemListener = new ResultItemClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new RefreshHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_qzjy_main);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		titleLayout = (RelativeLayout) findViewById(R.id.qzjy_layout_tit);
		positionTab = (TextView) findViewById(R.id.qzjy_txt_btn_gwxx);
		policyTab = (TextView) findViewById(R.id.qzjy_txt_btn_jyzc);
		positionTab.setOnClickListener(tabListener);
		policyTab.setOnClickListener(tabListener);
		searchInput = (EditText) findViewById(R.id.qzjy_auto_search);
		searchInput.setOnEditorActionListener(searchListener);
		backButton = (Button) findViewById(R.id.qzjy_btn_back);
		backButton.setOnClickListener(backListener);
		tabIndicator = new TextView(this);
		tabIndicator.setSingleLine(false);
		tabIndicator.setBackgroundResource(R.drawable.tabtit);
		tabIndicator.setTextColor(Color.parseColor("#ffffff"));
		tabIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// ResultItemClickListener compares this label to choose the detail screen, so it must
		// match the string used there and in TabClickListener.
		tabIndicator.setText("岗位信息");
		tabIndicator.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕宽度
		int screenWidth = dm.widthPixels;
		RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centers a pair of 70dp widths on the screen and puts the indicator at their left edge:
		// with a 1080px screen and dipToPx returning 210, the margin is (1080 - 420) / 2 = 330px.
		txtParams.leftMargin = (screenWidth - DensityUtil.dipToPx(this, 70.0F) * 2) / 2;
		txtParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(tabIndicator, txtParams);
		positionList = new ArrayList();
		policyList = new ArrayList();
		pullDownView = (PullDownView) findViewById(R.id.qzjy_list);
		pullDownView.setOnPullDownListener(this);
		// keyId has no view: the adapter skips it and pairs the other four keys with the four ids.
		adapter = new JobListAdapter(
				this,
				positionList,
				new String[] { ItemKeys.keyId, ItemKeys.keyTitle, ItemKeys.keyContent1, ItemKeys.keyContent2, ItemKeys.keyContent3 },
				new int[] { R.id.qzjy_main_list_txt_tit, R.id.qzjy_main_list_txt_1, R.id.qzjy_main_list_txt_2, R.id.qzjy_main_list_txt_3 });
		// The list starts on the job-opening data.
		pullDownView.getListView().setAdapter(adapter);
		pullDownView.getListView().setOnItemClickListener(itemListener);
		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		pullDownView.setAutoLoadMore(false);// 将自动获取设为不加载
		pullDownView.showHeader();
		pullDownView.showFooter();
		pullDownView.setLoadingView(View.GONE);
		Map item1 = new HashMap();
		// Every sample row uses 1 as keyId and a null title, so every tap sends the extra "1".
		// keyId must stay non-null because ResultItemClickListener calls toString on it.
		item1.put(ItemKeys.keyId, 1);
		item1.put(ItemKeys.keyTitle, null);
		item1.put(ItemKeys.keyContent1, "面试单位:上海财安金融服务股份有限公司");
		item1.put(ItemKeys.keyContent2, "面试岗位:浦发银行高级大堂经理助理");
		item1.put(ItemKeys.keyContent3, "有效日期:2013/10/21——2013/10/28");
		positionList.add(item1);

		Map item2 = new HashMap();
		item2.put(ItemKeys.keyId, 1);
		item2.put(ItemKeys.keyTitle, null);
		item2.put(ItemKeys.keyContent1, "面试单位:上海环盛商业有限公司");
		item2.put(ItemKeys.keyContent2, "面试岗位:营运部客户接待员");
		item2.put(ItemKeys.keyContent3, "有效日期:2013/10/21——2013/10/28");
		positionList.add(item2);

		Map item3 = new HashMap();
		item3.put(ItemKeys.keyId, 1);
		item3.put(ItemKeys.keyTitle, null);
		item3.put(ItemKeys.keyContent1, "面试单位:上海长宁区学而思进修学校");
		item3.put(ItemKeys.keyContent2, "面试岗位:前台教务");
		item3.put(ItemKeys.keyContent3, "有效日期:2013/10/21——2013/10/28");
		positionList.add(item3);

		Map item4 = new HashMap();
		item4.put(ItemKeys.keyId, 1);
		item4.put(ItemKeys.keyTitle, null);
		item4.put(ItemKeys.keyContent1, "面试单位:上海统一星巴克咖啡有限公司");
		item4.put(ItemKeys.keyContent2, "面试岗位:门店储备干部");
		item4.put(ItemKeys.keyContent3, "有效日期:2013/10/21——2013/10/28");
		positionList.add(item4);

		Map item5 = new HashMap();
		item5.put(ItemKeys.keyId, 1);
		item5.put(ItemKeys.keyTitle, null);
		item5.put(ItemKeys.keyContent1, "面试单位:上海海博出租汽车有限公司");
		item5.put(ItemKeys.keyContent2, "面试岗位:呼叫中心话务员");
		item5.put(ItemKeys.keyContent3, "有效日期:2013/10/21——2013/10/28");
		positionList.add(item5);

		// 政策部分
		Map policyItem1 = new HashMap();
		policyItem1.put(ItemKeys.keyId, 1);
		policyItem1.put(ItemKeys.keyTitle, "办理工伤认定申请指南");
		policyItem1.put(ItemKeys.keyContent1, "发布日期:2013-10-8");

		policyList.add(policyItem1);

		Map policyItem2 = new HashMap();
		policyItem2.put(ItemKeys.keyId, 1);
		policyItem2.put(ItemKeys.keyTitle, "办理劳动能力认定");
		policyItem2.put(ItemKeys.keyContent1, "发布日期:2013-10-8");

		policyList.add(policyItem2);

		Map policyItem3 = new HashMap();
		policyItem3.put(ItemKeys.keyId, 1);
		policyItem3.put(ItemKeys.keyTitle, "长宁区新增外国人、台港澳人员就业申请受理业务");
		policyItem3.put(ItemKeys.keyContent1, "发布日期:2013-10-8");

		policyList.add(policyItem3);

		// Shows the loading layout and starts the first load in refresh mode; about two seconds
		// later RefreshHandler hides it again.
		refresh();

	}

	/**
	 * 加载数据
	 * */
	private void loadData(int mode) {
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			refreshHandler.sendEmptyMessage(mode);
			return;
		}
		// When a load is already pending, the pull view's state is closed directly instead. Mode 1
		// closes the header refresh and any other mode closes the footer load-more.
		if (canLoad) {
			// Cleared here on the main thread, before the load starts, so requests made meanwhile
			// are closed.
			canLoad = false;
			new Thread(new DataLoadTask(this, mode)).start();
		} else {
			// 上一次刷新没结束，直接停止此次刷新
			if (mode == 1)
				pullDownView.notifyRefreshComplete();
			else
				pullDownView.notifyLoadMoreComplete();
		}
	}

	/**
	 * Used for the first load, after a search and when the policy tab is empty. Unlike onRefresh,
	 * it also makes the loading layout visible.
	 */
	void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		this.loadData(1);
	}

	@Override
	public void onRefresh() {
		// Called by pullDownView, which has this activity as its listener since onCreate; mode 1
		// is the pull-down refresh.
		this.loadData(1);
	}

	@Override
	public void onLoadMore() {
		// Mode 2 is the footer load-more, which RefreshHandler closes with notifyLoadMoreComplete.
		this.loadData(2);
	}
}
