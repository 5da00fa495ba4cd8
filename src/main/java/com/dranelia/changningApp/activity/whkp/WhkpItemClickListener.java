/*
 * Routes a list tap to the matching detail screen, based on the current tab label. Each row is a
 * map whose id entry is passed on as an extra. For the two article tabs, the tab label is also
 * sent under "name", and the detail loader uses it to pick its endpoint.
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
final class WhkpItemClickListener implements AdapterView.OnItemClickListener {
    final WhkpActivity activity;

    WhkpItemClickListener(WhkpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Map data = (Map) parent.getItemAtPosition(position);
        if (activity.tabTextView.getText().equals("科普活动")) {// 科普活动
            // This one activity title opens the dedicated web page screen instead, with no extras.
            if (data.get(ItemKeys.keyTitle).toString().equals("基站电磁辐射大揭密")) {
                Intent wl = new Intent(activity, WhkpWebActivity.class);
                activity.startActivity(wl);
            } else {
                Intent wl = new Intent(activity, WhkpDetailActivity.class);
                wl.putExtra(ItemKeys.keyId, data.get(ItemKeys.keyId).toString());
                wl.putExtra("name", "科普活动");
                activity.startActivity(wl);
            }
        }
        if (activity.tabTextView.getText().equals("科技新知")) {// 科技新知
            Intent wl = new Intent(activity, WhkpDetailActivity.class);
            wl.putExtra(ItemKeys.keyId, data.get(ItemKeys.keyId).toString());
            wl.putExtra("name", "科技新知");
            activity.startActivity(wl);
        }
        // Venue rows carry only the id, because the venue detail loader queries a single fixed
        // path.
        if (activity.tabTextView.getText().equals("文化场馆")) {// 文化场馆
            Intent wl = new Intent(activity, WhkpWhcgDetailActivity.class);
            wl.putExtra(ItemKeys.keyId, data.get(ItemKeys.keyId).toString());
            activity.startActivity(wl);
        }
    }
}
