/*
 * Click listener for the venue detail screen. The back button finishes the screen, and the address
 * row opens the map screen with the address text, minus its label prefix, in the "dz" extra.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.map.MapMainActivity;

final class WhkpWhcgDetailClickListener implements View.OnClickListener {
    final WhkpWhcgDetailActivity activity;

    WhkpWhcgDetailClickListener(WhkpWhcgDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.whkp_detail_whcg_btn_back) {
            activity.finish();
        }
        if (view.getId() == R.id.whkp_detail_whcg_layout_dz) {
            Intent intent = new Intent(activity, MapMainActivity.class);
            // The removed prefix matches the one the venue detail handler adds.
            intent.putExtra("dz", activity.addressTextView.getText().toString().replace("站点地址：",""));
            activity.startActivity(intent);
        }
    }
}
