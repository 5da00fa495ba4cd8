/*
 * Handles both clickable parts of YlwsYyxxDetailActivity: the back button closes the screen, and
 * the address row opens MapMainActivity with the displayed address.
 */
package com.dranelia.changningApp.activity.ylws;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.map.MapMainActivity;

final class YlwsYyxxClickListener implements View.OnClickListener {
	final YlwsYyxxDetailActivity activity;

	YlwsYyxxClickListener(final YlwsYyxxDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ylws_detail_yyxx_btn_back)
			activity.finish();
		if (view.getId() == R.id.ylws_detail_yyxx_layout_dz) {
			Intent intent = new Intent(activity, MapMainActivity.class);
			// The address is read from the on-screen text with its "地址：" label removed, so "地址：X"
			// is sent as "X" under the extra key "dz".
			intent.putExtra("dz", activity.addressText.getText().toString()
					.replace("地址：", ""));
			activity.startActivity(intent);
		}
	}

}
