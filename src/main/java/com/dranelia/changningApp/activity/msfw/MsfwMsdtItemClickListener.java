/*
 * When a category row is tapped, paints that row light grey and the other visible rows white. It
 * then replaces the address list with ten copies of one fixed address and tells the adapter to
 * redraw.
 */
package com.dranelia.changningApp.activity.msfw;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

final class MsfwMsdtItemClickListener implements AdapterView.OnItemClickListener {
	final MsfwMsdtDetailActivity activity;

	MsfwMsdtItemClickListener(MsfwMsdtDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Only visible child views are recoloured; child i shows the row at the first visible
		// position plus i.
		for (int i = 0; i < this.activity.schoolListView.getChildCount(); ++i) {
			LinearLayout line = (LinearLayout) this.activity.schoolListView
					.getChildAt(i);
			// The tapped row's child index is position minus the first visible position; for
			// example, with first visible 3 and position 5, child 2 turns grey.
			if (i == position - this.activity.schoolListView.getFirstVisiblePosition())
				line.setBackgroundColor(Color.rgb(238, 238, 238));
			else {
				line.setBackgroundColor(Color.rgb(255, 255, 255));
			}
		}

		// The list is cleared and refilled in place because the adapter holds this same list
		// object, so notifyDataSetChanged shows the new rows.
		this.activity.addressData.clear();

		// A single map is shared by all ten rows.
		Map item = new HashMap();
		item.put("tit", " 昭化东路81号 ");
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);
		this.activity.addressData.add(item);

		this.activity.addressAdapter.notifyDataSetChanged();
	}
}
