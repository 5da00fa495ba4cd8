/*
 * Handles the main screen's navigation buttons. Back opens MainActivity and finishes this screen.
 * The jgjs button opens MsfwJgjsDetailActivity, and any other attached view opens
 * MsfwJzmsDetailActivity. Both detail screens receive the current type as the extra jd.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class MsfwNavigationClickListener implements View.OnClickListener {

	final MsfwActivity activity;

	MsfwNavigationClickListener(MsfwActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (v.getId() == R.id.msfw_btn_back) {
			intent = new Intent(activity, MainActivity.class);
			activity.finish();
		} else {
			if (v.getId() == R.id.msfw_layout_jzms_imgbtn_jgjs) {
				intent = new Intent(activity, MsfwJgjsDetailActivity.class);
				intent.putExtra("jd", activity.currentType);
			} else {
				intent = new Intent(activity, MsfwJzmsDetailActivity.class);
				intent.putExtra("jd", activity.currentType);
				// Only the sqfm, sqfw and sqhd buttons add a tit extra; any other view routed here
				// opens the detail screen without one.
				if (v.getId() == R.id.msfw_layout_jzms_imgbtn_sqfm) {
					intent.putExtra("tit", "社区风貌");
				}
				if (v.getId() == R.id.msfw_layout_jzms_imgbtn_sqfw) {
					intent.putExtra("tit", "社区服务");											
				}
				if (v.getId() == R.id.msfw_layout_jzms_imgbtn_sqhd) {
					intent.putExtra("tit", "社区活动");
				}
			}
		}
		// Every branch above assigns intent, so it is never null here.
		activity.startActivity(intent);
	}

}
