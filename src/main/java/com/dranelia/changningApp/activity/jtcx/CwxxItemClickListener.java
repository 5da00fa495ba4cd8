/*
 * Opens the map screen for a tapped list row and passes the row's address as the "dz" extra with
 * its label prefix removed. Rows that have no address field do nothing.
 */
package com.dranelia.changningApp.activity.jtcx;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.map.MapMainActivity;

import java.util.Map;

final class CwxxItemClickListener implements AdapterView.OnItemClickListener {
	final JtcxCwxxActivity activity;

	CwxxItemClickListener(JtcxCwxxActivity jtcxCwxxActivity) {
		this.activity = jtcxCwxxActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Map map = (Map) parent.getItemAtPosition(position);
		if (map.get(ItemKeys.keyContent4) != null) {
			Intent intent = new Intent(this.activity, MapMainActivity.class);
			// The label must match the stored text exactly, spaces included. If it does not,
			// replace finds nothing and the label stays in the extra.
			intent.putExtra("dz", map.get(ItemKeys.keyContent4).toString().replace("地        址:", ""));
			this.activity.startActivity(intent);
		}
	}
}
