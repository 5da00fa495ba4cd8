/*
 * Finishes the web page screen when the clicked view has the back-button id, the same id the
 * detail screen's back button uses.
 */
package com.dranelia.changningApp.activity.whkp;

import android.view.View;

import com.dranelia.changningApp.R;

final class WhkpWebBackListener implements View.OnClickListener {
    final WhkpWebActivity activity;

    WhkpWebBackListener(WhkpWebActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.whkp_detail_btn_back) {
            activity.finish();
        }
    }
}
