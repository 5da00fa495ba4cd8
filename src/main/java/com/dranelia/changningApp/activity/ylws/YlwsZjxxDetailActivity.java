/*
 * Shows the detail screen for one record. onCreate binds the views, wires the back button, reads
 * the id from the launching intent, and starts a worker thread running YlwsZjxxFetchRunnable. That
 * runnable reads itemId and posts through dataHandler, and YlwsZjxxDetailHandler fills the
 * package-private views declared here. Without an extras bundle, no fetch starts and the loading
 * layout keeps its layout visibility.
 */
package com.dranelia.changningApp.activity.ylws;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.image.ImageLoader;

/**
 * 专家信息详情页
 */
public class YlwsZjxxDetailActivity extends BaseActivity {

	/**
	 * Starts empty and is replaced by the intent's ItemKeys.keyId value before the fetch thread
	 * reads it.
	 */
	String itemId = "";

	private Button backButton;

	ImageView photoImage;

	TextView nameText;
	TextView departmentText;
	TextView titleText;
	TextView subTitleText;
	TextView clinicTimeText;
	TextView contentText;

	LinearLayout loadingLayout;

	ImageLoader imageLoader;

	/**
	 * Only the back button is wired to this listener. Its handler checks the view id before
	 * finishing.
	 */
	private View.OnClickListener clickListener = new YlwsZjxxClickListener(this);

	/**
	 * Created during activity construction on the main thread, so its messages run on the main
	 * looper and may update views.
	 */
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new YlwsZjxxDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to the shared AppLoadingActivity.activities collection.
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_ylws_detail_zjxx);
		// Each screen gets its own loader, which the handler uses for the photo.
		imageLoader = new ImageLoader();

		photoImage = (ImageView) this.findViewById(R.id.ylws_detail_zjxx_img);
		nameText = (TextView) this.findViewById(R.id.ylws_detail_zjxx_txt_xm);
		departmentText = (TextView) this
				.findViewById(R.id.ylws_detail_zjxx_txt_ks);
		titleText = (TextView) this.findViewById(R.id.ylws_detail_zjxx_txt_zc);
		subTitleText = (TextView) this
				.findViewById(R.id.ylws_detail_zjxx_txt_tc);
		clinicTimeText = (TextView) this
				.findViewById(R.id.ylws_detail_zjxx_txt_mzsj);
		contentText = (TextView) this.findViewById(R.id.ylws_detail_zjxx_txt_nr);

		loadingLayout = (LinearLayout) this.findViewById(R.id.layout_load);
		backButton = (Button) this.findViewById(R.id.ylws_detail_zjxx_btn_back);
		backButton.setOnClickListener(clickListener);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			itemId = extras.getString(ItemKeys.keyId);
			// The loading layout is shown before the thread starts, and the handler hides it in
			// every outcome.
			loadingLayout.setVisibility(View.VISIBLE);
			// itemId is assigned before start, so the worker thread sees the new value.
			new Thread(new YlwsZjxxFetchRunnable(this)).start();

		}
	}
}
