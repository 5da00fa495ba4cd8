/*
 * Opens a detail screen for a tapped list row, choosing MsfwJzmsSqfwDetailActivity when the list
 * screen's title is exactly 社区服务 and MsfwJzmsSqfmDetailActivity for any other title, and passes
 * the row id and that title as extras.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class MsfwJzmsItemClickListener implements AdapterView.OnItemClickListener {
	final MsfwJzmsDetailActivity activity;

	MsfwJzmsItemClickListener(MsfwJzmsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Each row must be a Map holding ItemKeys.keyId, since its value is turned into a string
		// for the extra.
		Map item = (Map) parent.getItemAtPosition(position);
		Intent intent;
		// The whole title string decides the target, so any other wording falls through to the
		// Sqfm screen.
		if (this.activity.title.equals("社区服务")) {
			intent = new Intent(this.activity, MsfwJzmsSqfwDetailActivity.class);
		} else {
			intent = new Intent(this.activity, MsfwJzmsSqfmDetailActivity.class);
		}
		intent.putExtra(ItemKeys.keyId, item.get(ItemKeys.keyId).toString());
		intent.putExtra("tit", this.activity.title);
		this.activity.startActivity(intent);
	}
}
