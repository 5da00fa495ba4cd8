/*
 * Tapping any address row, whatever its position, hides the search window and starts the
 * driving-route search.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;
import android.widget.AdapterView;

final class MsfwMsdtSearchItemClickListener implements AdapterView.OnItemClickListener {
	final MsfwMsdtDetailActivity activity;

	MsfwMsdtSearchItemClickListener(MsfwMsdtDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		this.activity.searchWindowLayout.setVisibility(View.GONE);
		this.activity.searchDrivingRoute();
	}
}
