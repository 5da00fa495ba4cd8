/*
 * Shows one leader's details, identified by the keyId extra. onCreate binds the image, name,
 * position, street and content views. When extras exist it records the id, raises the loading
 * overlay and starts an LdjsLoadRunnable on a new thread. That runnable, the handler and the back
 * listener are handed this activity and use its package-private fields; without extras no load
 * starts and the views keep their layout contents.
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

public class MsfwJgjsLdjsDetailActivity extends BaseActivity {
	ImageView image;
	TextView nameView, positionTitleView, positionView, streetView, contentView;
	LinearLayout loadingLayout;
	private Button backButton;
	
	/**
	 * A new loader is created for each activity instance in onCreate.
	 */
	ImageLoader imageLoader;
		
	/**
	 * Empty until extras are read; Bundle.getString gives null if keyId is absent.
	 */
	String leaderId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_jgjs_ldjs);		
		
		imageLoader = new ImageLoader();
		
		image = (ImageView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_img);		
		nameView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_txt_xm);
		positionTitleView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_tit_zw);		
		positionView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_txt_zw);
		streetView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_txt_jd);
		contentView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_ldjs_txt_nr);
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		
		backButton = (Button)this.findViewById(R.id.msfw_detail_jgjs_ldjs_btn_back);
		backButton.setOnClickListener(clickListener);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			leaderId = bundle.getString(ItemKeys.keyId);
			
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
			// The thread starts only after leaderId has been assigned.
			new Thread(new LdjsLoadRunnable(this)).start();
		}
	}
	
	/**
	 * Created at construction, so it exists before onCreate attaches it.
	 */
	private View.OnClickListener clickListener = new LdjsBackClickListener(this);
	
	@SuppressLint("HandlerLeak")
	Handler handler = new LdjsMessageHandler(this);
}
