/*
 * Opens MsfwCccjCjxxDeatilActivity for a tapped list row. It passes the activity's title text,
 * four fields of the row map and the activity's seq as extras.
 */
package com.dranelia.changningApp.activity.msfw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.ItemKeys;

import java.util.Map;

final class CccjItemClickListener implements AdapterView.OnItemClickListener {

	final MsfwCccjDeatilActivity activity;

	CccjItemClickListener(MsfwCccjDeatilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, ?> result = (Map<String, ?>) parent.getItemAtPosition(position);			
		Intent intent = new Intent(activity, MsfwCccjCjxxDeatilActivity.class);
		intent.putExtra("CC", activity.titleView.getText().toString());
		// Each row map must hold keyContent1, keyContent2, keyContent4 and keyContent5, because
		// toString is called on every value; keyContent3 is not passed on.
		intent.putExtra("CM", result.get(ItemKeys.keyContent1).toString());
		intent.putExtra("JG", result.get(ItemKeys.keyContent2).toString());
		intent.putExtra("CP", result.get(ItemKeys.keyContent4).toString());
		intent.putExtra("CL", result.get(ItemKeys.keyContent5).toString());
		intent.putExtra("CCKEY", activity.seq);
		activity.startActivity(intent);
	}
	
}
