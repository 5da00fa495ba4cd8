/*
 * Shows the signed-in user's records in a list. onCreate decrypts the stored account and password
 * from the first "user" row, builds the list, then loads page 1 through loadData and a background
 * XfjlLoadTask. fetchRecords sends those credentials to BookingRepository, and updateList applies
 * the result or shows the error entry it carries. If reading the credentials throws, the screen
 * finishes and opens the login activity. The hardware back key opens TyjsCgydYhxxActivity.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.feeds.BookingRepository;
import com.dranelia.changningApp.image.DesCipher;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.CardListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TyjsCgydXfjlActivity extends BaseActivity implements PullDownListener {
	
	private Button backButton;
	
	List dataList;
	PullDownView pullDownView;
	CardListAdapter adapter;
	LinearLayout loadingLayout;
	
	boolean canLoad = true;
	
	/**
	 * Both stay empty if the user table has no rows.
	 */
	String userNo = "";
	String password = "";
	
    private View.OnClickListener backClickListener = new XfjlBackClickListener(this);
    
    @SuppressLint("HandlerLeak")
    Handler handler = new XfjlHandler(this);
    
	/**
	 * Flag 1 means refresh and any other value means load-more; with no network the loading layout
	 * is hidden here as well.
	 */
	private void loadData(final int flag) {
		if (!ApiClient.isNetworkAvailable(this)) {
			loadingLayout.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(flag);
		} else {
			// Once fetchRecords has run, canLoad is false, so later gestures only complete without
			// a request.
			if (canLoad) {
				new Thread(new XfjlLoadTask(this, flag)).start();
			} else {
				if (flag == 1) {
					pullDownView.notifyRefreshComplete();
				} else {
					pullDownView.notifyLoadMoreComplete();
				}
			}
		}
	}
	
	// A first entry holding "key" carries an error message instead of a record.
	static void updateList(TyjsCgydXfjlActivity activity, List list, int page) {
		if (list != null) {
			// E.g. a result of [{key: message}] shows the message as a toast and leaves dataList
			// and the adapter unchanged.
			if (list.size() > 0 && ((Map) list.get(0)).containsKey("key")) {
				Toast.makeText(activity, ((Map) list.get(0)).get("key").toString(), Toast.LENGTH_LONG).show();
				return;
			}
			if (page != 1) {
				for (int i = 0; i < list.size(); i++) {
					activity.dataList.add((Map) list.get(i));
				}
			} else {
				activity.dataList = list;
			}
		}
		// Re-bound every time because page 1 swaps in a new list object.
		activity.adapter.setData(activity.dataList);
		activity.adapter.notifyDataSetChanged();
	}
	
	static List fetchRecords(TyjsCgydXfjlActivity activity) {
		// Cleared at the start of each fetch, which gates every later loadData call.
		activity.canLoad = false;
		activity.getApplicationContext();
		return BookingRepository.getRecordsByUser(activity.userNo, activity.password);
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
		setContentView(R.layout.activity_tyjs_cgyd_main_xfjl);
		
		try {
			// Both columns are decrypted with the same key string the login screen uses.
			Cursor cursor = TableStore.queryAll(this, "user");
	        if (cursor.getCount() > 0) {
	        	cursor.moveToFirst();
	        	userNo = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_UserNo")), "YOUR_KEY");
	        	password = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_pass")), "YOUR_KEY");
	        }
	        cursor.close();
    	} catch (Exception e) {
    		Toast.makeText(this, "登录异常，请重新登录", Toast.LENGTH_LONG).show();
    		Intent intent = new Intent(this, TyjsCgydActivity.class);
    		this.finish();
    		this.startActivity(intent);
    	}
		
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(backClickListener);
		
		dataList = new ArrayList();
        pullDownView = (PullDownView) findViewById(R.id.cgyd_list);
        pullDownView.setOnPullDownListener(this);
        adapter = new CardListAdapter(
        		this,
                dataList,
                new String[] { 
                	ItemKeys.keyMobile,
                	ItemKeys.keyContent1,
                	ItemKeys.keyContent2, 
                	ItemKeys.keyContent3,
                	ItemKeys.keyContent4,
                	ItemKeys.keyContent5
                	},
                new int[] {
                	R.id.list_txt_1, 
		        	R.id.list_txt_2, 
		        	R.id.list_txt_3,
		        	R.id.list_txt_4, 
		        	R.id.list_txt_5, 
		        	R.id.list_txt_6
                	});
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.getListView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
        // Header and footer are hidden and auto load-more is off, so the pull gestures do not
        // trigger loading.
        pullDownView.setAutoLoadMore(false);
        pullDownView.hideFooter();
        pullDownView.hideHeader();
        pullDownView.setLoadingView(View.GONE);
        
        // First load, shown with the loading layout.
        loadingLayout.setVisibility(View.VISIBLE);
        loadData(1);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first back press (repeat count 0) is handled; returning true consumes it, and
        // other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        	Intent intent = new Intent(this,TyjsCgydYhxxActivity.class);
    		this.finish();
    		this.startActivity(intent);
    		flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
