/*
 * Opens the detail screen for a tapped list row, passing the row map's id value as a string extra
 * under the key that TyjsDetailActivity reads back.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	ItemClickListener(TyjsActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		//HashMap，场馆信息的键值对
		Map itemMap = (Map) adapterView.getItemAtPosition(position);
		//将场馆id传递给详细页面
		Intent intent = new Intent(this.activity, TyjsDetailActivity.class);
		// A row without an id entry throws here.
		intent.putExtra(ItemKeys.keyId, itemMap.get(ItemKeys.keyId).toString());
		this.activity.startActivity(intent);
	}

    final TyjsActivity activity;
}
