/*
 * Lists sports venues in a pull-to-refresh list that is filled from a background thread and
 * updated through a handler. showLoading, onRefresh and onLoadMore all call loadData, passing flag
 * 1 for a refresh or 2 for load-more. loadData checks the network and the canLoad gate before it
 * starts a LoadRunnable. fetchList builds the query from the search box and the current row count,
 * and updateList either replaces the rows or appends to them. onCreate must create the views,
 * dataList and adapter before it calls showLoading, because loadData and updateList use all of
 * them.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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
import com.dranelia.changningApp.feeds.StadiumList;
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;
import com.dranelia.changningApp.view.TyjsListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TyjsActivity extends BaseActivity implements PullDownListener {
	private Button backButton;
	TextView jscsTab;
	private TextView cgydTab;
	private RelativeLayout titleLayout;
	private EditText searchInput;
	
	/**
	 * Raw list of Map rows that the adapter shows; updateList swaps it for a new list on page 1
	 * and appends to it on later pages.
	 */
	List dataList;
	PullDownView pullDownView;
	TyjsListAdapter adapter;
	
	TextView titleText;
	LinearLayout loadingLayout;
	
	int tabWidth = 0;
    /**
     * Gate read by loadData and cleared by fetchList; while it is false, loadData only closes the
     * pull view's pending gesture and makes no request.
     */
    boolean canLoad = true;
    
    /**
     * Each listener is built at field initialisation with a reference to this activity, and
     * onCreate attaches it to its view.
     */
    private TextView.OnEditorActionListener searchActionListener = new SearchEditorListener(this);
    private View.OnClickListener backClickListener = new BackClickListener(this);
    private View.OnClickListener tabClickListener = new MenuClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    
    /**
     * Makes the loading layout visible, then starts a page-1 load; onCreate calls this last, once
     * the list and adapter exist.
     */
    final void showLoading(){
        loadingLayout.setVisibility(View.VISIBLE);
        loadData(1);
    }
    
    @SuppressLint("HandlerLeak")
    Handler handler = new ListHandler(this);

    /**
     * A flag of 1 means refresh; any other value is treated as load-more, both here and when
     * completing the gesture below.
     */
    private void loadData(final int flag) {
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
            // An empty result ends the pending load: the pull view and the loading view go back to rest.
            handler.sendEmptyMessage(flag);
        }else{
	    	if(canLoad){
	            // The fetch runs on a new thread so the blocking network call stays off the UI
	            // thread.
	            new Thread(new LoadRunnable(this, flag)).start();
	        }else{
	        	// The pull view still has to be told its refresh or load-more is over, even though
	        	// nothing is fetched.
	        	if(flag==1){
	        		pullDownView.notifyRefreshComplete();
	        	}else{
	        		pullDownView.notifyLoadMoreComplete();
	        	}
	        	
	        }
        }
    }
    
    /**
     * Builds the dialog from the given context; the confirm and cancel buttons get listeners that
     * hold the activity.
     */
    static void showInstallDialog(TyjsActivity activity, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("未安装长宁网球场，是否下载安装?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DownloadDialogListener(activity));
        builder.setNegativeButton("取消", new CancelDialogListener(activity));
        builder.create().show();
    }
    
    // Page 1 replaces the list, other pages are appended to it.
    static void updateList(TyjsActivity activity, List list, int page) {
        // A null list leaves dataList as it is, but the adapter is still re-bound and refreshed
        // below.
        if (list != null) {
            if (page == 1) {
                activity.dataList = list;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    activity.dataList.add((Map) list.get(i));
                }
            }
        }
        // setData runs on every call because a page-1 result is a new list object that the adapter
        // did not hold before.
        activity.adapter.setData(activity.dataList);
        activity.adapter.notifyDataSetChanged();
    }
    
    /**
     * Blocking fetch meant for the worker thread; it clears canLoad before the request is made.
     */
    final List fetchList(int index) {
    	canLoad = false;
    	String s = searchInput.getText().toString().trim();
		String encoded = "";
		try {
			// UTF-8 is a charset that every Java platform must support, so the catch is not
			// expected to run; spaces become "+", so "a b" is sent as "a+b".
			encoded = URLEncoder.encode(s,"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		// The number of rows already loaded is passed first, e.g. 20 after one page of 20,
		// together with the encoded text and the caller's index.
		return StadiumList.fetchSportsStadiums(dataList.size(),encoded,index);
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
		// Adds this screen to the shared static activity list kept by AppLoadingActivity.
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_main);
		
		titleLayout = (RelativeLayout) findViewById(R.id.tyjs_layout_tit);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		backButton = (Button) findViewById(R.id.tyjs_btn_back);
		backButton.setOnClickListener(backClickListener);
		searchInput = (EditText) findViewById(R.id.tyjs_auto_search);
		searchInput.setOnEditorActionListener(searchActionListener);
		jscsTab = (TextView) findViewById(R.id.tyjs_txt_btn_jscs);
		cgydTab = (TextView) findViewById(R.id.tyjs_txt_btn_cgyd);
		jscsTab.setOnClickListener(tabClickListener);
		cgydTab.setOnClickListener(tabClickListener);
		
		titleText = new TextView(this);
		titleText.setSingleLine(false);
		titleText.setBackgroundResource(R.drawable.tabtit);
		titleText.setTextColor(Color.parseColor("#ffffff"));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
		titleText.setText("健身场所");
		titleText.setGravity(Gravity.CENTER);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		int width = localDisplayMetrics.widthPixels;
		// Left margin is half of the screen width left over after two 70dp blocks; e.g. on a 720
		// px screen where dip2px gives 140, (720 − 280) / 2 = 220.
		width = (width-DensityUtil.dip2px(this, 70)*2)/2;
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.leftMargin = width;
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(titleText, titleParams);
		
		// The list must exist before the adapter, which is given this same object.
		dataList = new ArrayList();
        pullDownView = (PullDownView) findViewById(R.id.tyjs_list);
        pullDownView.setOnPullDownListener(this);
        // The five item keys map by position onto the five view ids in the row layout.
        adapter = new TyjsListAdapter(
                this, 
                dataList,
                new String[] { ItemKeys.keyImage, ItemKeys.keyTitle, ItemKeys.keyContent1,ItemKeys.keyContent2,ItemKeys.keyContent3 }, 
                new int[] { R.id.tyjs_main_list_img_icon,
                			R.id.tyjs_main_list_txt_tit,
                			R.id.tyjs_main_list_txt_dz, 
                			R.id.tyjs_main_list_txt_dh,
                			R.id.tyjs_main_list_txt_sj
                			});
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.getListView().setOnItemClickListener(itemClickListener);
        pullDownView.getListView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
        // Auto load-more is off and both header and footer are shown, so the user's pull gestures
        // trigger refresh and load-more.
        pullDownView.setAutoLoadMore(false);
        pullDownView.showFooter();
        pullDownView.showHeader();
        pullDownView.setLoadingView(View.GONE);
        
        showLoading();
	}
}
