/*
 * Opens a detail screen for a tapped list row. The screen is chosen by the text currently shown on
 * activity.currentTab, and the row's id is passed under ItemKeys.keyId.
 */
package com.dranelia.changningApp.activity.ylws;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class YlwsItemClickListener
	implements AdapterView.OnItemClickListener
{
	final YlwsActivity activity;

	YlwsItemClickListener(final YlwsActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Each row is a Map and must hold a value under ItemKeys.keyId, which is sent on as a
		// String via toString.
		Map map = (Map)parent.getItemAtPosition(position);
		// The three labels are distinct, so at most one branch runs. Any other tab text, such as
		// "健康档案", opens nothing.
		if(activity.currentTab.getText().equals("医院信息"))
		{
			Intent intent = new Intent(activity, YlwsYyxxDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, map.get(ItemKeys.keyId).toString());
			activity.startActivity(intent);
		}
		if(activity.currentTab.getText().equals("专家信息"))
		{
			Intent intent = new Intent(activity, YlwsZjxxDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, map.get(ItemKeys.keyId).toString());
			activity.startActivity(intent);
		}
		if(activity.currentTab.getText().equals("家庭医生"))
		{
			Intent intent = new Intent(activity, YlwsJtysDetailActivity.class);
			intent.putExtra(ItemKeys.keyId, map.get(ItemKeys.keyId).toString());
			activity.startActivity(intent);
		}
	}
}
