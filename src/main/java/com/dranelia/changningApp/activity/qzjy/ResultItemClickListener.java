/*
 * Opens a detail screen for a tapped row. When tabIndicator's text equals the job tab label, the
 * job-opening detail screen opens; any other text opens the policy detail screen. The row map's
 * keyId goes along as a string extra under the same key.
 */
package com.dranelia.changningApp.activity.qzjy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final QzjyActivity activity;

	ResultItemClickListener(QzjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Map map = (Map) adapterView.getItemAtPosition(position);
		if (activity.tabIndicator.getText().equals("岗位信息")) {
			Intent intent = new Intent(activity, QzjyGwxxDetailActivity.class);
			// toString throws if a row has no keyId. With the sample rows, which all hold 1, every
			// tap sends "1".
			intent.putExtra(ItemKeys.keyId, map.get(ItemKeys.keyId).toString());
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, QzjyJyzcDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, map.get(ItemKeys.keyId).toString());
			activity.startActivity(intent);
		}

	}
}
