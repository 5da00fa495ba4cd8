/*
 * Handles clicks on the service detail screen. The back button finishes it, and any other view
 * opens MapMainActivity with the shown address as extra dz; the activity attaches this listener to
 * the address row and the back button.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.map.MapMainActivity;

final class MsfwJzmsSqfwClickListener implements View.OnClickListener {
	final MsfwJzmsSqfwDetailActivity activity;

	MsfwJzmsSqfwClickListener(MsfwJzmsSqfwDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.msfw_detail_jzms_sqfw_btn_back)
			this.activity.finish();
		else {
			Intent intent = new Intent(this.activity, MapMainActivity.class);
			// Removes the 地址： label that the handler prepends, so that only the address itself
			// goes to the map.
			intent.putExtra("dz", this.activity.addressText.getText()
					.toString().replace("地址：", ""));
			this.activity.startActivity(intent);
		}
	}
}
