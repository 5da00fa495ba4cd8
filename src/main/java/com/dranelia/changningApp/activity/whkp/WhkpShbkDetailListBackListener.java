/*
 * Back-button listener for the article screen: the activity finishes only when the clicked view's
 * id matches that screen's back button.
 */
package com.dranelia.changningApp.activity.whkp;

import android.view.View;

import com.dranelia.changningApp.R;

final class WhkpShbkDetailListBackListener implements View.OnClickListener {
    final WhkpShbkDetailListActivity activity;

    WhkpShbkDetailListBackListener(WhkpShbkDetailListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.whkp_detail_shbk_list_btn_back) {
            activity.finish();
        }
    }
}
