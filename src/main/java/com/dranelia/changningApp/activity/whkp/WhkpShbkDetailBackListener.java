/*
 * Finishes the category detail activity when its back button is clicked; clicks on any other view
 * registered with this listener do nothing.
 */
package com.dranelia.changningApp.activity.whkp;

import android.view.View;

import com.dranelia.changningApp.R;

final class WhkpShbkDetailBackListener implements View.OnClickListener {
    final WhkpShbkDetailActivity activity;

    WhkpShbkDetailBackListener(WhkpShbkDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.whkp_detail_shbk_btn_back) {
            activity.finish();
        }
    }
}
