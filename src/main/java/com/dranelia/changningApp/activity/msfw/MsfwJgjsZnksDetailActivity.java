/*
 * Shows one functional office's details, identified by the keyId extra. onCreate binds the name,
 * street and content views. When extras exist it records officeId, raises the loading overlay and
 * starts a ZnksLoadRunnable on a new thread; the runnable, the handler and the back listener all
 * receive this activity. Without extras nothing is loaded.
 */
package com.dranelia.changningApp.activity.msfw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;

public class MsfwJgjsZnksDetailActivity extends BaseActivity {
	TextView nameView, streetView, contentView;
	LinearLayout loadingLayout;
	private Button backButton;
			
	/**
	 * Empty until extras are read; getString yields null if keyId is absent.
	 */
	String officeId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLoadingActivity.activities.add(this);
		
		this.setContentView(R.layout.activity_msfw_detail_jgjs_znks);		
		
		nameView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_znks_txt_name);
		streetView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_znks_txt_jd);
		contentView = (TextView)this.findViewById(R.id.msfw_detail_jgjs_znks_txt_nr);
		
		loadingLayout = (LinearLayout)findViewById(R.id.layout_load);
		
		backButton = (Button)this.findViewById(R.id.msfw_detail_jgjs_znks_btn_back);
		backButton.setOnClickListener(clickListener);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			officeId = bundle.getString(ItemKeys.keyId);
			
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
			// The thread starts only after officeId has been assigned.
			new Thread(new ZnksLoadRunnable(this)).start();
		}
	}
	
	/**
	 * Field initialiser, so the listener exists before onCreate attaches it.
	 */
	private View.OnClickListener clickListener = new ZnksBackClickListener(this);
	
	@SuppressLint("HandlerLeak")
	Handler handler = new ZnksMessageHandler(this);
}
