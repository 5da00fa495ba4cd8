/*
 * Sets up the transport menu. Three image buttons and a back button share one
 * JtcxButtonClickListener, which branches on the clicked view's id. The activity adds itself to
 * AppLoadingActivity.activities before its layout is set.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;

public class JtcxActivity extends BaseActivity {
	
	private ImageButton cwyyButton;
	private ImageButton gdxxButton;
	private ImageButton cwxxButton;
	private Button backButton;
	
	/**
	 * Created along with the activity, so the listener holds this activity before onCreate looks
	 * up any views.
	 */
	private View.OnClickListener clickListener = new JtcxButtonClickListener(this);
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_jtcx_main);
		
		cwyyButton = (ImageButton)findViewById(R.id.jtcx_layout_imgbtn_cwyy);
		gdxxButton = (ImageButton)findViewById(R.id.jtcx_layout_imgbtn_gdxx);
		cwxxButton = (ImageButton)findViewById(R.id.jtcx_layout_imgbtn_cwxx);
		
		cwyyButton.setOnClickListener(clickListener);
		gdxxButton.setOnClickListener(clickListener);
		cwxxButton.setOnClickListener(clickListener);
		
		
		backButton = (Button)findViewById(R.id.jtcx_btn_back);
		backButton.setOnClickListener(clickListener);
	}
}
