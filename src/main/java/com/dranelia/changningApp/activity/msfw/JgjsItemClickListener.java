/*
 * Opens a detail screen for a tapped row, chosen by the current tab label. The first tab opens
 * MsfwJgjsLdjsDetailActivity and the second opens MsfwJgjsZnksDetailActivity, each given the row's
 * id.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class JgjsItemClickListener implements AdapterView.OnItemClickListener {

	final MsfwJgjsDetailActivity activity;

	JgjsItemClickListener(MsfwJgjsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, ?> result = (Map<String, ?>) parent.getItemAtPosition(position);
		// These labels are the ones JgjsTabClickListener writes for the first two tabs. The third
		// tab's label matches neither branch, so a tap there opens nothing.
		if (activity.tabView.getText().equals("领导介绍")) {
			Intent intent = new Intent(activity,
					MsfwJgjsLdjsDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, result.get(ItemKeys.keyId)
					.toString());
			activity.startActivity(intent);
		} else if (activity.tabView.getText().equals("职能科室")) {
			Intent intent = new Intent(activity,
					MsfwJgjsZnksDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, result.get(ItemKeys.keyId)
					.toString());
			activity.startActivity(intent);
		}
	}
	
}
