/*
 * Opens the article screen for a tapped row, passing the row map's id entry and the current
 * category name as extras. Each row map must contain the id key, since its value is converted with
 * toString.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

/**
 * 列表点击监听。
 */
final class WhkpShbkDetailItemClickListener implements AdapterView.OnItemClickListener {
	final WhkpShbkDetailActivity activity;

	WhkpShbkDetailItemClickListener(WhkpShbkDetailActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Map data = (Map) parent.getItemAtPosition(position);
        Intent itemIntent = new Intent(activity, WhkpShbkDetailListActivity.class);
        itemIntent.putExtra(ItemKeys.keyId, data.get(ItemKeys.keyId).toString());
        itemIntent.putExtra("name", activity.categoryName);
        activity.startActivity(itemIntent);
	}
}
