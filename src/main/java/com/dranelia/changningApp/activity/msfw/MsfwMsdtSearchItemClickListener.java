package com.dranelia.changningApp.activity.msfw;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking an address closes the search window and starts the driving-route search.
 */
final class MsfwMsdtSearchItemClickListener implements AdapterView.OnItemClickListener {
	final MsfwMsdtDetailActivity activity;

	MsfwMsdtSearchItemClickListener(MsfwMsdtDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		this.activity.searchWindowLayout.setVisibility(8);
		this.activity.searchDrivingRoute();
	}
}
