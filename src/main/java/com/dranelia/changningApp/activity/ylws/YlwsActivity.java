/*
 * Runs the medical screen: three tabs (hospitals, experts, family doctors) share one pull-down
 * list, and a fourth shows a bundled health-record page in a WebView. The text of currentTab, not
 * an index, decides which list is loaded or shown. Loads go from loadData to a thread running
 * YlwsLoadRunnable. queryList performs the fetch for the current tab, and updateList merges a
 * result into that tab's list. canLoad, which queryList clears, stops loadData from starting
 * another thread while it is false. Spinner choices feed hospitalId, departmentId and streetId
 * into the expert and family-doctor queries.
 */
package com.dranelia.changningApp.activity.ylws;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.NamedItem;
import com.dranelia.changningApp.feeds.DoctorListApi;
import com.dranelia.changningApp.feeds.StreetList;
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
 * 医疗卫生首页
 */
public class YlwsActivity extends BaseActivity implements PullDownListener {
	private Button backButton;
	TextView hospitalTab;
	private TextView expertTab, healthTab, familyTab;
	private RelativeLayout titleLayout;
	private EditText searchInput;

	LinearLayout loadingLayout;
	LinearLayout listLayout, hospitalTabLayout, expertTabLayout, jtysLayout, webLayout;
	Spinner hospitalSpinner, departmentSpinner, streetSpinner;
	WebView healthWebView;

	PullDownView pullDownView;
	DetailListAdapter listAdapter;
	/**
	 * Each tab keeps its own list for the life of the activity. updateList clears and refills
	 * these objects in place, so the references held by the adapter stay valid.
	 */
	List hospitalList, expertList, familyDoctorList;

	/**
	 * Created in onCreate. Its text must equal 医院信息, 专家信息 or 家庭医生 for queryList and updateList to
	 * pick a list; any other text gives an empty query and no change.
	 */
	TextView currentTab;
	int tabWidth = 0;
	/**
	 * Cleared by queryList when a fetch starts; while it is false, loadData only ends the pull
	 * animation.
	 */
	boolean canLoad = true;
	// 医院、科室、街道筛选 id
	String hospitalId = "", departmentId = "", streetId = "";

	private TextView.OnEditorActionListener searchActionListener = new YlwsEditorActionListener(this);
	private View.OnClickListener backClickListener = new YlwsBackToMainListener(this);
	private View.OnClickListener tabClickListener = new YlwsTabClickListener(this);
	private YlwsFilterSelectListener filterSelectListener = new YlwsFilterSelectListener(this);
	private YlwsItemClickListener itemClickListener = new YlwsItemClickListener(this);

	/**
	 * Created on the main thread with the activity; loadData also posts to it directly when there
	 * is no network.
	 */
	@SuppressLint("HandlerLeak")
	Handler mainHandler = new YlwsListHandler(this);

	/**
	 * Shows the overlay and requests page 1 of the current tab.
	 */
	final void refreshList() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadData(1);
	}

	private void loadData(int type) {
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			mainHandler.sendEmptyMessage(type);
		} else {
			// A load already in progress is not doubled; the pull view is just told the request is
			// finished.
			if (canLoad) {
				new Thread(new YlwsLoadRunnable(this, type)).start();
			} else {
				if (type == 1)
					pullDownView.notifyRefreshComplete();
				else
					pullDownView.notifyLoadMoreComplete();
			}
		}
	}

	// Page 1 replaces the current tab's list, other pages are appended to it.
	static void updateList(YlwsActivity activity, List list, int type) {
		// The target list is chosen by the title text. On 专家信息 with 10 experts held, a type 2
		// result of 10 leaves 20, while type 1 leaves only the new 10. A null result or an
		// unmatched title only re-notifies the adapter.
		List data = null;
		if (activity.currentTab.getText().equals("医院信息"))
			data = activity.hospitalList;
		if (activity.currentTab.getText().equals("专家信息"))
			data = activity.expertList;
		if (activity.currentTab.getText().equals("家庭医生"))
			data = activity.familyDoctorList;
		if (list != null && data != null) {
			if (type == 1)
				data.clear();
			data.addAll(list);
			activity.listAdapter.setData(data);
		}
		activity.listAdapter.notifyDataSetChanged();
	}

	/**
	 * Clears canLoad before fetching, and the offset is the current tab's list size. Hospitals are
	 * filtered only by keyword, experts also by hospitalId and departmentId, and family doctors by
	 * streetId. With no matching title, as on the health-record tab, it returns an empty list.
	 */
	final List queryList(int type) {
		canLoad = false;
		String keyword = "";
		try {
			// If encoding fails, the keyword stays empty.
			keyword = URLEncoder.encode(searchInput.getText().toString().trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		List list = new ArrayList();
		if (currentTab.getText().equals("医院信息"))
			list = DoctorListApi.queryHospitals(hospitalList.size(), keyword, type);
		if (currentTab.getText().equals("专家信息"))
			list = DoctorListApi.queryDoctors(expertList.size(), hospitalId, departmentId, keyword, type);
		if (currentTab.getText().equals("家庭医生"))
			list = DoctorListApi.queryFamilyDoctors(familyDoctorList.size(), streetId, keyword, type);
		return list;
	}

	@Override
	public final void onRefresh() {
		loadData(1);
	}

	@Override
	public final void onLoadMore() {
		loadData(2);
	}

	// id 与名称两个数组合成下拉框数据
	private ArrayAdapter spinnerAdapter(List items) {
		// ArrayAdapter shows each item's toString() in the spinner and in its dropdown.
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/**
	 * Pairs ids[i] with names[i] into NamedItem objects. names needs at least as many entries as
	 * ids, and extra names are ignored: ids {a, b} with names {X, Y, Z} give two items.
	 */
	private List namedItems(int idsRes, int namesRes) {
		String[] ids = getResources().getStringArray(idsRes);
		String[] names = getResources().getStringArray(namesRes);
		List items = new ArrayList();
		for (int i = 0; i < ids.length; i++)
			items.add(new NamedItem(ids[i], names[i]));
		return items;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_ylws_main);

		titleLayout = (RelativeLayout) findViewById(R.id.ylws_layout_tit);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		listLayout = (LinearLayout) findViewById(R.id.ylws_layout_list);
		hospitalTabLayout = (LinearLayout) findViewById(R.id.ylws_layout_yyxx);
		expertTabLayout = (LinearLayout) findViewById(R.id.ylws_layout_zjxx);
		jtysLayout = (LinearLayout) findViewById(R.id.ylws_layout_jtys);
		webLayout = (LinearLayout) findViewById(R.id.ylws_layout_jkda);
		backButton = (Button) findViewById(R.id.ylws_btn_back);
		backButton.setOnClickListener(backClickListener);
		searchInput = (EditText) findViewById(R.id.ylws_auto_search);
		searchInput.setOnEditorActionListener(searchActionListener);
		hospitalTab = (TextView) findViewById(R.id.ylws_txt_btn_yyxx);
		expertTab = (TextView) findViewById(R.id.ylws_txt_btn_zjxx);
		healthTab = (TextView) findViewById(R.id.ylws_txt_btn_jkda);
		familyTab = (TextView) findViewById(R.id.ylws_txt_btn_jtys);
		hospitalTab.setOnClickListener(tabClickListener);
		expertTab.setOnClickListener(tabClickListener);
		healthTab.setOnClickListener(tabClickListener);
		familyTab.setOnClickListener(tabClickListener);

		// 当前栏目标题
		currentTab = new TextView(this);
		currentTab.setSingleLine(false);
		currentTab.setBackgroundResource(R.drawable.tabtit);
		currentTab.setTextColor(Color.parseColor("#ffffff"));
		currentTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// The starting title selects the hospital list, matching the adapter's initial data.
		currentTab.setText("医院信息");
		currentTab.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centres four 70 dp slots: a 1080 px screen with dipToPx(this, 70) = 210 gives (1080 − 4
		// × 210) / 2 = 120 px.
		lp.leftMargin = (dm.widthPixels - DensityUtil.dipToPx(this, 70) * 4) / 2;
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(currentTab, lp);

		// 医院、科室、街道下拉框
		hospitalSpinner = (Spinner) findViewById(R.id.ylws_spinner_yy);
		departmentSpinner = (Spinner) findViewById(R.id.ylws_spinner_ks);
		streetSpinner = (Spinner) findViewById(R.id.ylws_spinner_jd);
		hospitalSpinner.setAdapter(spinnerAdapter(namedItems(R.array.ylws_hospital_ids, R.array.ylws_hospital_names)));
		departmentSpinner.setAdapter(spinnerAdapter(namedItems(R.array.ylws_department_ids, R.array.ylws_department_names)));
		streetSpinner.setAdapter(spinnerAdapter(StreetList.getStreetOffices()));
		// 街道无“全部”项，家庭医生列表按首个街道筛选
		streetId = ((NamedItem) streetSpinner.getSelectedItem()).getId();
		hospitalSpinner.setOnItemSelectedListener(filterSelectListener);
		departmentSpinner.setOnItemSelectedListener(filterSelectListener);
		streetSpinner.setOnItemSelectedListener(filterSelectListener);

		// 健康档案
		healthWebView = (WebView) findViewById(R.id.ylws_web_jkda);
		healthWebView.setWebViewClient(new YlwsWebViewClient(this));
		healthWebView.setWebChromeClient(new YlwsWebChromeClient(this));
		healthWebView.setOnKeyListener(new YlwsWebKeyListener(this));
		// Loads the health-record page from the app's assets once at startup.
		healthWebView.loadUrl("file:///android_asset/www/jkda.html");

		// Created before the adapter, which starts on hospitalList to match the starting title.
		hospitalList = new ArrayList();
		expertList = new ArrayList();
		familyDoctorList = new ArrayList();
		pullDownView = (PullDownView) findViewById(R.id.ylws_list);
		pullDownView.setOnPullDownListener(this);
		listAdapter = new DetailListAdapter(this, hospitalList, R.layout.activity_ylws_main_list,
				new String[] { ItemKeys.keyImage, ItemKeys.keyTitle, ItemKeys.keyContent1,
						ItemKeys.keyContent2, ItemKeys.keyContent3, ItemKeys.keyContent4 },
				new int[] { R.id.ylws_main_list_img_icon, R.id.ylws_main_list_txt_tit,
						R.id.ylws_main_list_txt_1, R.id.ylws_main_list_txt_2,
						R.id.ylws_main_list_txt_3, R.id.ylws_main_list_txt_4 });
		pullDownView.getListView().setAdapter(listAdapter);
		pullDownView.getListView().setOnItemClickListener(itemClickListener);
		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		pullDownView.setAutoLoadMore(false);
		pullDownView.showHeader();
		pullDownView.showFooter();
		pullDownView.setLoadingView(View.GONE);

		// First load: page 1 of the hospital tab.
		refreshList();
	}
}
