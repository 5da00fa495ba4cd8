/*
 * Venue detail screen. onCreate binds the detail views and attaches DetailClickListener to the
 * address row and the back button. When the launching intent carries extras, it reads the venue id
 * and starts DetailLoadRunnable on a new thread. That runnable queries the venue and DetailHandler
 * fills the views on the main thread, which is why these fields are package-visible.
 */
package com.dranelia.changningApp.activity.tyjs;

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

public class TyjsDetailActivity extends BaseActivity {
	ImageView imageView;
	TextView nameText;
	TextView addressText;
	TextView phoneText;
	TextView projectText;
	TextView timeText;
	TextView contentText;
	LinearLayout loadLayout;
	private Button backButton;
	private LinearLayout addressLayout;
	//加载图片
	ImageLoader imageLoader;
	//当前健身场馆id
	String stadiumId = "";
	private View.OnClickListener clickListener = new DetailClickListener(this);
	//异步加载数据Handler
    @SuppressLint("HandlerLeak")
	Handler handler = new DetailHandler(this);
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_detail_jscs);
		
		this.imageLoader = new ImageLoader();
		this.imageView = (ImageView) this.findViewById(R.id.tyjs_detail_jscs_img);
		this.nameText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_tit_name);
		this.addressText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_dz);
		this.phoneText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_dh);
		this.projectText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_xm);
		this.timeText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_sj);
		this.contentText = (TextView) this.findViewById(R.id.tyjs_detail_jscs_txt_nr);
		this.loadLayout = (LinearLayout) this.findViewById(R.id.layout_load);

		this.addressLayout = (LinearLayout) this.findViewById(R.id.tyjs_detail_jscs_layout_dz);
		// A tap anywhere on the address row opens the map, because DetailClickListener treats
		// every view other than the back button that way.
		this.addressLayout.setOnClickListener(clickListener);
		
		this.backButton = (Button) this.findViewById(R.id.tyjs_detail_jscs_btn_back);
		this.backButton.setOnClickListener(clickListener);
		
		//从该页面的父activity获取场馆id
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, nothing is loaded and the views keep their layout text.
		if(bundle != null){
			this.stadiumId = bundle.getString(ItemKeys.keyId);
			this.loadLayout.setVisibility(View.VISIBLE);
			
			//利用JDK方法启动新线程下载数据，开启异步加载
			new Thread(new DetailLoadRunnable(this)).start();
		}
	}
        
}
