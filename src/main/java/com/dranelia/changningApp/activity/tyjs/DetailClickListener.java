/*
 * Routes detail-screen clicks: the back button closes the screen, and any other view it is
 * attached to opens the map screen for the venue address.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.map.MapMainActivity;

final class DetailClickListener implements View.OnClickListener {
	
	DetailClickListener(TyjsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(v.getId() == R.id.tyjs_detail_jscs_btn_back){
			this.activity.finish();
		}else{
			//启动地图页面
			Intent intent = new Intent(this.activity, MapMainActivity.class);
			// Strips the label that DetailHandler puts in front, so the extra holds only the
			// address.
			intent.putExtra("dz", this.activity.addressText.getText().toString().replace("地址：", ""));
			this.activity.startActivity(intent);
		}
	}
	
	final TyjsDetailActivity activity;
}
