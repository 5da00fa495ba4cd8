/*
 * Shows one service's detail. onCreate reads the id extra, shows the loading layout and starts
 * MsfwJzmsSqfwLoadRunnable on a new thread. That runnable posts the first fetched object to
 * loadHandler, and MsfwJzmsSqfwHandler fills the name, address, phone, time, content and photo
 * views on the main thread. The fields are package-private so that these classes and the click
 * listener can use them.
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

public class MsfwJzmsSqfwDetailActivity extends BaseActivity {

	ImageLoader imageLoader;
	String itemId = "";

	LinearLayout loadingLayout;
	private Button backButton;
	ImageView photoImage;
	TextView nameText;
	/**
	 * Also read back by the click listener, which strips the label to get the address for the map.
	 */
	TextView addressText;
	TextView phoneText;
	TextView serviceTimeText;
	TextView contentText;
	private LinearLayout addressLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds itself to the list AppLoadingActivity.activities, which other screens share.
		AppLoadingActivity.activities.add(this);

		setContentView(R.layout.activity_msfw_detail_jzms_sqfw);
		imageLoader = new ImageLoader();

		photoImage = (ImageView) findViewById(R.id.msfw_detail_jzms_sqfw_img);
		nameText = (TextView) findViewById(R.id.msfw_detail_jzms_sqfw_txt_name);
		addressText = (TextView) findViewById(R.id.msfw_detail_jzms_sqfw_txt_dz);
		phoneText = (TextView) findViewById(R.id.msfw_detail_jzms_sqfw_txt_dh);
		serviceTimeText = (TextView) findViewById(R.id.msfw_detail_jzms_sqfw_txt_sj);
		contentText = (TextView) findViewById(R.id.msfw_detail_jzms_sqfw_txt_nr);

		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);

		addressLayout = (LinearLayout) findViewById(R.id.msfw_detail_jzms_sqfw_layout_dz);
		// The address row and the back button share one listener, which tells them apart by view
		// id.
		addressLayout.setOnClickListener(clickListener);

		backButton = (Button) findViewById(R.id.msfw_detail_jzms_sqfw_btn_back);
		backButton.setOnClickListener(clickListener);

		Bundle extras = getIntent().getExtras();
		// Without extras no fetch starts and the views keep their layout contents.
		if (extras != null) {
			itemId = extras.getString(ItemKeys.keyId);

			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new MsfwJzmsSqfwLoadRunnable(this)).start();
		}

	}

	/**
	 * Assigned in field initialisation, before onCreate, so it exists when the listeners are
	 * attached.
	 */
	private View.OnClickListener clickListener = new MsfwJzmsSqfwClickListener(this);

	/**
	 * The handler is created during field initialisation on the thread building the activity, so
	 * the no-argument Handler binds to that looper and results from the load thread are applied
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new MsfwJzmsSqfwHandler(this);

}
