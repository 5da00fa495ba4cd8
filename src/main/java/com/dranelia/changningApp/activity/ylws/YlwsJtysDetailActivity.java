/*
 * Shows the details of one family doctor. onCreate binds the photo view and seven text fields.
 * When the starting intent carries extras, it reads the doctor id under ItemKeys.keyId, shows the
 * loading overlay and starts YlwsJtysFetchRunnable on a new thread. doctorId, the views,
 * imageLoader and handler are package-visible, so that runnable and YlwsJtysDetailHandler can
 * reach them. handler is created on the main thread, so the messages it handles run on the UI
 * thread.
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
 * 家庭医生详情页
 */
public class YlwsJtysDetailActivity extends BaseActivity {

	/**
	 * Empty until onCreate reads the extra; Bundle.getString returns null if the key is missing.
	 */
	String doctorId = "";

	private Button backButton;

	ImageView photoView;

	TextView nameText;
	TextView educationText;
	TextView titleText;
	TextView committeeText;
	TextView clinicTimeText;
	TextView scheduleText;
	TextView contentText;

	LinearLayout loadingLayout;

	ImageLoader imageLoader;

	private View.OnClickListener backListener = new YlwsJtysBackListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new YlwsJtysDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_ylws_detail_jtys);
		imageLoader = new ImageLoader();

		photoView = (ImageView) this.findViewById(R.id.ylws_detail_jtys_img);
		nameText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_xm);
		educationText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_xl);
		titleText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_zc);
		committeeText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_jw);
		clinicTimeText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_mzsj);
		scheduleText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_zdsj);
		contentText = (TextView) this.findViewById(R.id.ylws_detail_jtys_txt_nr);

		loadingLayout = (LinearLayout) this.findViewById(R.id.layout_load);
		backButton = (Button) this.findViewById(R.id.ylws_detail_jtys_btn_back);
		backButton.setOnClickListener(backListener);

		// With no extras no fetch starts, so the page keeps its empty views and shows no overlay.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			doctorId = extras.getString(ItemKeys.keyId);
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new YlwsJtysFetchRunnable(this)).start();
		}
	}
}
