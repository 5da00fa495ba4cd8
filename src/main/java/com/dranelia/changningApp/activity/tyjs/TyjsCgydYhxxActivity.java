/*
 * Account screen for the venue booking card. onCreate reads the saved card from the local user
 * table, decrypts its fields into the header views, and loads the card's bookings into a pull-down
 * list. loadData starts a YhxxLoadTask thread only while canLoad is true, and fetchRecords clears
 * canLoad before querying bookings by the card number shown on screen. updateListData replaces the
 * list for type 1 (refresh) and appends for any other type, such as 2 (load-more). A first
 * back-key press calls AppLoadingActivity.finishAll.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.feeds.BookingRepository;
import com.dranelia.changningApp.image.DesCipher;
import com.dranelia.changningApp.view.CardListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementing PullDownListener makes the pull view's refresh and load-more gestures arrive as
 * onRefresh and onLoadMore.
 */
public class TyjsCgydYhxxActivity extends BaseActivity implements PullDownListener {
	PullDownView pullDownView;
	CardListAdapter listAdapter;
	//列表数据，显示在pullDownView里
	List dataList;
	private ImageButton wytdButton;
	private ImageButton wyydButton;
	private ImageButton xfmxButton;
	TextView cardNoText;
	private TextView validityText;
	private TextView balanceText;
	LinearLayout loadLayout;
	/**
	 * After updateListData sees a non-empty result, exactly one of these two layouts is visible.
	 */
	LinearLayout noListLayout;
	LinearLayout listLayout;
	//为true时才启动新线程加载数据
	boolean canLoad = true;
	//用户卡号，查询的重要依据
	String cardNo = "";
	//用户密码
	String password = "";
	//用户类型
	int userType = 0;
	
	/**
	 * Field initializers build the listener and handler when the activity is constructed on the
	 * main thread, before onCreate runs.
	 */
	private View.OnClickListener clickListener = new YhxxClickListener(this);
	@SuppressLint("HandlerLeak")
	Handler handler = new YhxxHandler(this);

	//退订提示框
	static void showUnsubscribeDialog(TyjsCgydYhxxActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("多次退订可能会对您今后预约场馆造成影响，确定要拨打电话Tel：021-55550123退订么?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ConfirmCallListener(activity));
		builder.setNegativeButton("取消", new DismissDialogListener(activity));
		builder.create().show();
	}

	//根据返回的数据刷新列表，type为1时替换列表，否则追加到列表末尾
	static void updateListData(TyjsCgydYhxxActivity activity, List list, int type) {
		// A null list leaves dataList alone but still rebinds the adapter and refreshes it.
		if (list != null) {
			if (list.size() > 0) {
				// A first row holding a "key" entry marks an empty result: the no-data layout is
				// shown, and the method returns before dataList or the adapter changes.
				if (((Map) list.get(0)).containsKey("key")) {
					activity.noListLayout.setVisibility(View.VISIBLE);
					activity.listLayout.setVisibility(View.GONE);
					return;
				}
				activity.noListLayout.setVisibility(View.GONE);
				activity.listLayout.setVisibility(View.VISIBLE);
			}
			// With a first page of 10 rows, a load-more of 10 leaves 20 in dataList. An empty list
			// skips the visibility switch, but with type 1 it still empties the shown list.
			if (type != 1) {
				for (int i = 0; i < list.size(); i++) {
					activity.dataList.add((Map) list.get(i));
				}
			} else {
				// The caller's list object itself becomes dataList, so later appends write into
				// that object.
				activity.dataList = list;
			}
		}
		activity.listAdapter.setData(activity.dataList);
		activity.listAdapter.notifyDataSetChanged();
	}

	//按卡号查询数据
	static List fetchRecords(TyjsCgydYhxxActivity activity) {
		// Cleared before the query, so loadData starts no new thread while it stays false.
		activity.canLoad = false;
		// The label removed here must match the one written in loadCardInfo exactly, spaces
		// included, or the label goes into the query too.
		return BookingRepository.getBookingsByUser(activity.cardNoText.getText().toString().replace("卡        号：", ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_cgyd_main_yhxx);

		loadLayout = (LinearLayout) this.findViewById(R.id.layout_load);
		noListLayout = (LinearLayout) this.findViewById(R.id.cgyd_no_list_layout);
		listLayout = (LinearLayout) this.findViewById(R.id.cgyd_list_layout);
		cardNoText = (TextView) this.findViewById(R.id.cnwqc_cgyd_yhxx_txt_kh);
		validityText = (TextView) this.findViewById(R.id.cnwqc_cgyd_yhxx_txt_yxq);
		balanceText = (TextView) this.findViewById(R.id.cnwqc_cgyd_yhxx_txt_ye);
		wytdButton = (ImageButton) this.findViewById(R.id.imgBtn_wytd);
		wyydButton = (ImageButton) this.findViewById(R.id.imgBtn_wyyd);
		xfmxButton = (ImageButton) this.findViewById(R.id.imgBtn_xfmx);
		wytdButton.setOnClickListener(clickListener);
		wyydButton.setOnClickListener(clickListener);
		xfmxButton.setOnClickListener(clickListener);

		//从SQlite数据库获取用户信息
		loadCardInfo();

		// Must exist before the adapter is built and before any result is appended to it.
		dataList = new ArrayList();
		pullDownView = (PullDownView) findViewById(R.id.cgyd_list);
		pullDownView.setOnPullDownListener(this);

		// Each key in the first array is bound to the text view at the same index in the second
		// array, six pairs in all.
		listAdapter = new CardListAdapter(this, dataList,
				new String[] { ItemKeys.keyMobile,
								ItemKeys.keyContent1,
								ItemKeys.keyContent2,
								ItemKeys.keyContent3,
								ItemKeys.keyContent4,
								ItemKeys.keyContent5 },
				new int[] { R.id.list_txt_1,
							R.id.list_txt_2,
							R.id.list_txt_3,
							R.id.list_txt_4,
							R.id.list_txt_5,
							R.id.list_txt_6 });

		pullDownView.getListView().setAdapter(listAdapter);
		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		pullDownView.setAutoLoadMore(false);
		pullDownView.showHeader();
		pullDownView.showFooter();
		pullDownView.setLoadingView(View.GONE);
		//显示加载视图
		loadLayout.setVisibility(View.VISIBLE);

		//请求网络数据
		loadData(1);
	}
	//获取数据
	private void loadData(int type) {
		//获取当前网络是否可用
		boolean netWorkState = ApiClient.isNetworkAvailable(this);
		if (!netWorkState) { //无网络
			loadLayout.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "当前网络不可用",
					Toast.LENGTH_LONG).show();
			// An empty result ends the pending load: the pull view and the loading view go back to rest.
			handler.sendEmptyMessage(type);
		} else {
			// While a load is running, no thread starts; the pull view's pending refresh or
			// load-more is completed at once instead.
			if(canLoad) 
				new Thread(new YhxxLoadTask(this, type)).start();
			else if (type == 1) {
				pullDownView.notifyRefreshComplete();
			}
			else {
				pullDownView.notifyLoadMoreComplete();
			}
		}
	}

	//从数据库获取本地保存的用户信息
	final void loadCardInfo() {
		try {
			// Only the first row of the user table is read.
			Cursor cursor = TableStore.queryAll(this, "user");
			//判断数据库是否为空
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Card number, password and balance are stored encrypted and are decrypted with
				// DesCipher using the same key string; userType is read as stored.
				cardNo = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_UserNo")), "YOUR_KEY");
				password = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_pass")), "YOUR_KEY");
				userType = cursor.getInt(cursor.getColumnIndex("is_UserNo"));
				cardNoText.setText("卡        号："+cardNo);
				// Takes the part before the first space and keeps its first four characters as the
				// year. It then turns the rest, from index 5 on, into month and day by replacing
				// the slash, so a value shaped yyyy/M/d becomes year, M with the month suffix,
				// then d with the day suffix.
				String[] validityDate = cursor.getString(cursor.getColumnIndex("E_date")).split(" ");
				String vd =  validityDate[0].substring(0, 4)+"年"+validityDate[0].substring(5).replace("/", "月")+"日";
				validityText.setText("有  效  期："+vd);
				balanceText.setText(DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_Cash")), "YOUR_KEY") + "元");
			} 
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(this, "登录异常，请重新登录",
					Toast.LENGTH_LONG).show();
			Intent mainIntent = new Intent(this, TyjsCgydActivity.class);
			finish();
			startActivity(mainIntent);
		}
	}
	@Override
	public final void onRefresh() {
		// Type 1 marks a refresh, which replaces the list; type 2 marks a load-more, which appends
		// to it.
		this.loadData(1);
	}

	@Override
	public final void onLoadMore() {
		this.loadData(2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The first back press is consumed and handed to AppLoadingActivity.finishAll instead of
		// the default back navigation.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			AppLoadingActivity.finishAll();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
