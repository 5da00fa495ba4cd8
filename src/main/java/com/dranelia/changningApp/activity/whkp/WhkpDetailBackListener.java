/*
 * Click listener for the detail screen that finishes the activity only when the clicked view has
 * the back-button id; it ignores all other views.
 */
package com.dranelia.changningApp.activity.whkp;

import android.view.View;

import com.dranelia.changningApp.R;

final class WhkpDetailBackListener implements View.OnClickListener {
    final WhkpDetailActivity activity;

    WhkpDetailBackListener(WhkpDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.whkp_detail_btn_back) {
            activity.finish();
        }
    }
}
