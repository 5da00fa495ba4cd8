/*
 * Shows one item's detail from a fetch done off the main thread. onCreate reads the id and title
 * extras, shows the title and the loading layout, and starts a thread running
 * MsfwJzmsSqfmLoadRunnable. That runnable reads itemId, fetches the item and posts it to
 * loadHandler, and MsfwJzmsSqfmHandler then fills the name, content and image views on the main
 * thread. The fields are package-private so that the runnable and handler can reach them.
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

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.image.ImageLoader;

public class MsfwJzmsSqfmDetailActivity extends BaseActivity {
	private TextView titleText;
	ImageLoader imageLoader;

	String itemId = "";
	String itemTitle = "";

	private Button backButton;
	ImageView titleImage;
	TextView nameText;
	TextView contentText;
	LinearLayout loadingLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds itself to the list AppLoadingActivity.activities, which other screens share.
		AppLoadingActivity.activities.add(this);

		setContentView(R.layout.activity_msfw_detail_jzms_detail);
		
		imageLoader = new ImageLoader();

		this.titleText = (TextView) findViewById(R.id.msfw_detail_jzms_list_detail_tit);
		this.titleImage = (ImageView) findViewById(R.id.msfw_detail_jzms_list_detail_img_tit);
		this.nameText = (TextView) findViewById(R.id.msfw_detail_jzms_list_detail_txt_name);
		this.contentText = (TextView) findViewById(R.id.msfw_detail_jzms_list_detail_txt_nr);

		this.loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		
		backButton = (Button) findViewById(R.id.msfw_detail_jzms_list_detail_btn_back);
		backButton.setOnClickListener(backClickListener);

		Bundle extras = getIntent().getExtras();
		// Without extras nothing is fetched, so the views keep whatever the layout gives them.
		if (extras != null) {
			this.itemId = extras.getString(ItemKeys.keyId);
			this.itemTitle = extras.getString("tit");
			this.titleText.setText(itemTitle);

			loadingLayout.setVisibility(View.VISIBLE);
			// The load runs on a plain thread because it is a network call; its result returns
			// only through loadHandler.
			new Thread(new MsfwJzmsSqfmLoadRunnable(this)).start();
		}
	}

	private View.OnClickListener backClickListener = new MsfwJzmsSqfmClickListener(this);

	/**
	 * The handler is created during field initialisation, which happens on the thread building the
	 * activity, so the no-argument Handler binds to that thread's looper and messages from the
	 * load thread run there.
	 */
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new MsfwJzmsSqfmHandler(this);

}
