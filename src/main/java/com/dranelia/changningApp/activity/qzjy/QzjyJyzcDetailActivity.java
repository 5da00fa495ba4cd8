/*
 * Detail screen opened from the policy tab. It inflates its layout, adds itself to
 * AppLoadingActivity.activities and wires the back button to JyzcDetailBackClickListener. The
 * listener field is created with the instance, before onCreate runs.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;

public class QzjyJyzcDetailActivity extends BaseActivity {

	private View.OnClickListener backListener = new JyzcDetailBackClickListener(this);// 退出按钮
	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_qzjy_detail_jyzc);
		backButton = (Button) findViewById(R.id.qzjy_detail_jyzc_btn_back);
		backButton.setOnClickListener(backListener);
	}
}
