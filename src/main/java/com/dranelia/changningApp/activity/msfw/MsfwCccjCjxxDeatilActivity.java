/*
 * Shows one item's price detail. The title, current price and header icon come from intent extras,
 * and a pull list shows records for the product code. fetchData clears canLoad, returns the record
 * list and stores a related list in detailList. updateList merges the records into the adapter and
 * sets the min and max texts, and showRelatedPrices fills four comparison slots from detailList.
 * CjxxLoadRunnable and CjxxMessageHandler are given this activity and can reach these
 * package-visible members.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.FoodIcons;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.feeds.MarketRepository;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.CccjListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsfwCccjCjxxDeatilActivity extends BaseActivity implements PullDownListener {

	PullDownView pullDownView;
	CccjListAdapter adapter;
	List dataList;
	boolean canLoad = true;
	LinearLayout loadLayout;
	TextView name1View;
	TextView name2View;
	TextView name3View;
	TextView name4View;
	TextView price1View;
	TextView price2View;
	TextView price3View;
	TextView price4View;
	ImageView pic1View;
	ImageView pic2View;
	ImageView pic3View;
	ImageView pic4View;
	TextView titleText;
	TextView maxText;
	private TextView currentText;
	TextView minText;
	/**
	 * Defaults used when no extras arrive. When there are extras, onCreate overwrites all three
	 * codes from the CP, CL and CCKEY extras.
	 */
	String cpCode = "0";
	String clCode = "-1";
	String cckeyCode = "-1";
	private ImageView titleImage;
	private Button backButton;
	private TextView ccTitle;
	
	private View.OnClickListener backClickListener = new CjxxBackClickListener(this);
	

	/**
	 * Related items read by showRelatedPrices. It starts empty in onCreate and is replaced by the
	 * second request in fetchData.
	 */
	List detailList;
	@SuppressLint("HandlerLeak")
	Handler handler = new CjxxMessageHandler(this);

	/**
	 * Same guard as the list screen: with no network a toast is shown and the load ends at once, and
	 * while a fetch runs the pull gesture is only closed.
	 */
	private void loadData(final int what) {

		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
			// Ended here, not through the handler, which needs the related list that a fetch reads.
			loadLayout.setVisibility(View.GONE);
			if (what == 1) {
				pullDownView.notifyRefreshComplete();
			} else {
				pullDownView.notifyLoadMoreComplete();
			}
		} else {
			if (canLoad) {
				// canLoad is not cleared here but in fetchData.
				new Thread(new CjxxLoadRunnable(this, what)).start();
			}
			else {
				if (what == 1) {
					pullDownView.notifyRefreshComplete();
				} else {
					pullDownView.notifyLoadMoreComplete();
				}
			}
		}
	}

	// Fills the four comparison slots with other items, skipping the item shown in the title
	void showRelatedPrices() {
		// Rows are visited in list order, and a slot counts as free while its text is empty, so
		// slots fill from 1 to 4. Example: with title A and related names A, B, C, D, E, F, A is
		// skipped, slots 1 to 4 get B, C, D and E, and the method returns at F.
		if (detailList.size() > 0) {
			Map iconMap = FoodIcons.buildIconMap();
			for (int i = 0; i < detailList.size(); i++) {
				String name = ((Map) detailList.get(i)).get(ItemKeys.keyContent1).toString();
				// The price field is parsed as a double and printed back, so "12" becomes
				// "12.0/500g". A value that is not a number throws NumberFormatException.
				String price = Double.parseDouble(((Map) detailList.get(i)).get(ItemKeys.keyContent2).toString()) + "/500g";
				// Fallback icon used when the name is not a key in the icon map.
				int icon = R.drawable.cccj_no;
				if (iconMap.containsKey(name)) {
					icon = (Integer) iconMap.get(name);
				}
				// Compared with the whole title text, so any spaces must match too.
				if (!titleText.getText().toString().equals(name)) {
					if (name1View.getText().toString().equals("")) {
						name1View.setText(name);
						price1View.setText(price);
						pic1View.setBackgroundResource(icon);
					} else if (name2View.getText().toString().equals("")) {
						name2View.setText(name);
						price2View.setText(price);
						pic2View.setBackgroundResource(icon);
					} else if (price3View.getText().toString().equals("")) {
						name3View.setText(name);
						price3View.setText(price);
						pic3View.setBackgroundResource(icon);
					} else {
						if (!name4View.getText().toString().equals("")) {
							return;
						}
						name4View.setText(name);
						price4View.setText(price);
						pic4View.setBackgroundResource(icon);
					}
				}
			}
		}
	}

	/**
	 * what 1 replaces the list and other values append to it. A null list leaves dataList as it
	 * was but still refreshes the adapter.
	 */
	void updateList(List newList, int what) {
		if (newList != null) {
			if (what == 1) {
				dataList = newList;
			} else {
				for (int i = 0; i < newList.size(); i++) {
					dataList.add(newList.get(i));
				}
			}
			// Min and max are read from the price field of the first and last rows, not computed.
			// An empty list leaves both texts as they were.
			if (!dataList.isEmpty()) {
				minText.setText(((Map) dataList.get(0)).get(ItemKeys.keyContent2).toString());
				maxText.setText(((Map) dataList.get(dataList.size() - 1)).get(ItemKeys.keyContent2).toString());
			}
		}
		adapter.setData(dataList);
		adapter.notifyDataSetChanged();
	}

	List fetchData() {
		// Cleared at the start of the fetch. While it is false, loadData only closes the pull
		// gesture.
		canLoad = false;
		List list = MarketRepository.getProductRecByProduct(cpCode);
		// The second request fills detailList for the comparison slots. Only the first list is
		// returned.
		detailList = MarketRepository.getProductListByClass(cckeyCode, clCode);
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_msfw_detail_cccj_cjxx);
		loadLayout = (LinearLayout) findViewById(R.id.layout_load);
		name1View = (TextView) findViewById(R.id.msfw_cjxx_tlmc_1);
		name2View = (TextView) findViewById(R.id.msfw_cjxx_tlmc_2);
		name3View = (TextView) findViewById(R.id.msfw_cjxx_tlmc_3);
		name4View = (TextView) findViewById(R.id.msfw_cjxx_tlmc_4);
		price1View = (TextView) findViewById(R.id.msfw_cjxx_tljg_1);
		price2View = (TextView) findViewById(R.id.msfw_cjxx_tljg_2);
		price3View = (TextView) findViewById(R.id.msfw_cjxx_tljg_3);
		price4View = (TextView) findViewById(R.id.msfw_cjxx_tljg_4);

		pic1View = (ImageView) findViewById(R.id.msfw_cjxx_tltp_1);
		pic2View = (ImageView) findViewById(R.id.msfw_cjxx_tltp_2);
		pic3View = (ImageView) findViewById(R.id.msfw_cjxx_tltp_3);
		pic4View = (ImageView) findViewById(R.id.msfw_cjxx_tltp_4);
		ccTitle = (TextView) findViewById(R.id.msfw_detail_cjxx_cc_tit);
		
		titleText = (TextView) findViewById(R.id.msfw_detail_cjxx_txt_tit);
		maxText = (TextView) findViewById(R.id.msfw_cjxx_zg);
		currentText = (TextView) findViewById(R.id.msfw_cjxx_dq);
		minText = (TextView) findViewById(R.id.msfw_cjxx_zd);
		titleImage = (ImageView) findViewById(R.id.msfw_detail_cjxx_img_tit);
		backButton = (Button)findViewById(R.id.msfw_cjxx_btn_back);
		backButton.setOnClickListener(backClickListener);
		//获取传入的参数
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String ccValue = extras.getString("CC");
			String titleValue = extras.getString("CM");
			String currentValue = extras.getString("JG");
			ccTitle.setText(ccValue);
			titleText.setText(titleValue);
			currentText.setText(currentValue);
			cpCode = extras.getString("CP");
			clCode = extras.getString("CL");
			cckeyCode = extras.getString("CCKEY");
			// The CM extra is read again and trimmed for the icon lookup, while the title shows it
			// untrimmed.
			String iconKey = extras.getString("CM").trim();
			Map iconMap = FoodIcons.buildIconMap();
			int d = iconMap.containsKey(iconKey) ? ((Integer) iconMap.get(iconKey)).intValue() : R.drawable.cccj_d_no;
			titleImage.setBackgroundResource(d);
		}
		
		// Reset after the extras are read, so showRelatedPrices sees an empty list until a fetch
		// fills it.
		detailList = new ArrayList();
		dataList = new ArrayList();
		pullDownView = (PullDownView) findViewById(R.id.cccj_list);
		pullDownView.setOnPullDownListener(this);
		// The four keys map in order to the four view ids: content1, content2, content3, then the
		// icon.
		adapter = new CccjListAdapter(this, dataList, new String[] { ItemKeys.keyContent1, ItemKeys.keyContent2, ItemKeys.keyContent3, ItemKeys.keyIcon }, new int[] { R.id.msfw_cccj_list_txt_1,
				R.id.msfw_cccj_list_txt_2, R.id.msfw_cccj_list_txt_3, R.id.msfw_cccj_list_img });
		pullDownView.getListView().setAdapter(adapter);

		pullDownView.getListView().setDivider(getResources().getDrawable(R.drawable.line_1));
		pullDownView.setAutoLoadMore(false);
		pullDownView.hideHeader();
		pullDownView.hideFooter();
		// The pull view's own loading view is hidden, and loadLayout covers the list until the
		// first load ends.
		pullDownView.setLoadingView(View.GONE);
		loadLayout.setVisibility(View.VISIBLE);
		// The first load runs as a refresh, mode 1.
		loadData(1);
		
	}

}
