/*
 * Shows the detail screen for one record. onCreate binds the views, wires the back button and
 * address row to a single click listener, reads the id from the launching intent, and starts a
 * worker thread running YlwsYyxxFetchRunnable. That runnable reads itemId and posts its result
 * through dataHandler. YlwsYyxxDetailHandler then fills the package-private views declared here.
 * Without an extras bundle, no fetch starts.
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
 * 医院信息详情页
 */
public class YlwsYyxxDetailActivity extends BaseActivity {

	/**
	 * Starts empty and is replaced by the intent's ItemKeys.keyId value before the fetch thread
	 * reads it.
	 */
	String itemId = "";

	private Button backButton;

	ImageView titleImage;
	TextView nameText;
	TextView addressText;
	TextView phoneText;
	TextView natureText;
	TextView contentText;

	LinearLayout loadingLayout;
	LinearLayout addressLayout;

	ImageLoader imageLoader;

	/**
	 * One listener serves both the back button and the address row, and tells them apart by view
	 * id.
	 */
	private View.OnClickListener clickListener = new YlwsYyxxClickListener(this);

	/**
	 * Created during activity construction on the main thread, so its messages run on the main
	 * looper and may update views.
	 */
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new YlwsYyxxDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to the shared AppLoadingActivity.activities collection.
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_ylws_detail_yyxx);
		// Each screen gets its own loader, which the handler uses for the title image.
		imageLoader = new ImageLoader();
		titleImage = (ImageView) this
				.findViewById(R.id.ylws_detail_yyxx_img_tit);
		nameText = (TextView) this
				.findViewById(R.id.ylws_detail_yyxx_txt_tit_name);
		addressText = (TextView) this
				.findViewById(R.id.ylws_detail_yyxx_txt_dz);
		phoneText = (TextView) this.findViewById(R.id.ylws_detail_yyxx_txt_dh);
		natureText = (TextView) this
				.findViewById(R.id.ylws_detail_yyxx_txt_xz);
		contentText = (TextView) this
				.findViewById(R.id.ylws_detail_yyxx_txt_nr);
		loadingLayout = (LinearLayout) this.findViewById(R.id.layout_load);
		addressLayout = (LinearLayout) this
				.findViewById(R.id.ylws_detail_yyxx_layout_dz);
		addressLayout.setOnClickListener(clickListener);
		backButton = (Button) this.findViewById(R.id.ylws_detail_yyxx_btn_back);
		backButton.setOnClickListener(clickListener);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			itemId = extras.getString(ItemKeys.keyId);
			// The loading layout is shown before the thread starts, and the handler hides it in
			// every outcome.
			loadingLayout.setVisibility(View.VISIBLE);
			// itemId is assigned before start, so the worker thread sees the new value.
			new Thread(new YlwsYyxxFetchRunnable(this)).start();
		}
	}
}
