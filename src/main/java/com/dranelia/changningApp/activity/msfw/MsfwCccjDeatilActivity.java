/*
 * Shows a pull-down list of records for the entry saved in the local mrcc table, fetched on a
 * worker thread. onCreate reads that table's first row for the header title and for seq, the key
 * sent to MarketRepository.getProductRecList; with no row it finishes and opens
 * MsfwCccjMrccDeatilActivity instead. Refresh and load-more both go through loadData, which starts
 * a CccjLoadRunnable when canLoad allows. queryItems clears canLoad and fetches, and showItems
 * merges the result into items and refreshes the adapter. The handler and both listeners are
 * handed this activity and reach its package-private fields.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.feeds.MarketRepository;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.CccjListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsfwCccjDeatilActivity extends BaseActivity implements PullDownListener {
	PullDownView pullDownView;
	LinearLayout loadingLayout;
	CccjListAdapter adapter;
	List<Map<String, Object>> items;
	/**
	 * Gate for starting a fetch: loadData checks it on the main thread and queryItems clears it.
	 */
	boolean canLoad = true;
		
	TextView titleView, updateTimeView;
	private ImageView image;
	private Button backButton;
	
	/**
	 * Query key for getProductRecList; it stays "0" when the mrcc table is empty or reading the
	 * row throws.
	 */
	String seq = "0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_cccj);
		
		titleView = (TextView)this.findViewById(R.id.msfw_cccj_tit);
		updateTimeView = (TextView)this.findViewById(R.id.msfw_cccj_gxsj);
		
		// Only the first row is read, so several stored rows still give one title and one seq.
		Cursor cursor = TableStore.queryAll(this, "mrcc");
		if(cursor.getCount() > 0) {
			cursor.moveToFirst();
			try {
				titleView.setText(cursor.getString(cursor.getColumnIndex("name")));
				seq = cursor.getString(cursor.getColumnIndex("seq"));
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		else {
			// finish() before startActivity takes this screen off the back stack, so going back
			// from the next screen does not return here.
			Intent it = new Intent(MsfwCccjDeatilActivity.this, MsfwCccjMrccDeatilActivity.class);
			finish();
			startActivity(it);			
		}
		cursor.close();
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		image = (ImageView)this.findViewById(R.id.msfw_cccj_cc_img);
		backButton = (Button)this.findViewById(R.id.msfw_cccj_btn_back);
		
		image.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		items = new ArrayList<Map<String, Object>>();
		pullDownView = (PullDownView)this.findViewById(R.id.cccj_list);
        pullDownView.setOnPullDownListener(this);
        // Keys and view ids pair up by position, from keyContent1 with txt_1 through keyIcon with
        // the image view.
        adapter = new CccjListAdapter(this, items, new String[] {
				ItemKeys.keyContent1, 
				ItemKeys.keyContent2, 
				ItemKeys.keyContent3,
				ItemKeys.keyIcon
			}, new int[] { R.id.msfw_cccj_list_txt_1, 
					R.id.msfw_cccj_list_txt_2, 
					R.id.msfw_cccj_list_txt_3, 
					R.id.msfw_cccj_list_img 
				});
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.getListView().setOnItemClickListener(itemClickListener);     
        pullDownView.getListView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
        pullDownView.setAutoLoadMore(false);
        pullDownView.showHeader();
        pullDownView.hideFooter();
        pullDownView.setLoadingView(View.GONE);
                
        // The loading overlay is raised before the first replace-mode load.
        loadingLayout.setVisibility(LinearLayout.VISIBLE);
		loadData(1);
	}
	
	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so these listeners
	 * already exist when onCreate attaches them.
	 */
	private View.OnClickListener clickListener = new CccjClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new CccjItemClickListener(this);
	
	/**
	 * The lint suppression covers a Handler subclass that holds a reference to the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CccjMessageHandler(this);
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// A first press of back (repeat count 0) finishes this screen and opens MsfwActivity in
    	// place of the default back step. Repeats from a held key and every other key go to the
    	// superclass.
    	boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
			&& event.getRepeatCount() == 0) {
			
			Intent it = new Intent(MsfwCccjDeatilActivity.this, MsfwActivity.class);
			finish();
			startActivity(it);
			
			ret = true;
		}
		else {
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
    }	
	
	private void loadData(int mode) {
		if(!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(mode);
		}
		else {
			// A worker thread starts only when no load is running; queryItems clears the flag until
			// the handler sets it again, so pulls meanwhile just end the pull animation.
			if(canLoad) {
				new Thread(new CccjLoadRunnable(this, mode)).start();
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
	static void showItems(MsfwCccjDeatilActivity activity, List list, int mode) {
		// A null list leaves items as they were, but the adapter is still given items and
		// notified.
		if(list != null) {
			if(list.size() > 0) {
				// The update date comes from the keyMobile entry of the first item, so an empty
				// result keeps the date already shown.
				String date = ((Map)list.get(0)).get(ItemKeys.keyMobile).toString();
				activity.updateTimeView.setText("更新日期：" + date);
			}
			if(mode != 1) {
				for(int i = 0; i < list.size(); i++) {
					activity.items.add((Map)list.get(i));
				}
			}
			else {
				// The returned list object itself becomes items, so later appends go into it.
				activity.items = list;
			}
		}
		activity.adapter.setData(activity.items);
		activity.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Clears canLoad before the blocking fetch. The same seq is sent for refresh and load-more,
	 * with no page or offset, so mode 2 appends whatever that one call returns.
	 */
	static List queryItems(MsfwCccjDeatilActivity activity) {
		activity.canLoad = false;
		return MarketRepository.getProductRecList(activity.seq);
	}
	
	@Override
	public final void onRefresh() {
		// A header pull maps to mode 1 (replace); onLoadMore below maps to mode 2 (append).
		this.loadData(1);
	}

	@Override
	public final void onLoadMore() {
		this.loadData(2);
	}	
}
