/*
 * Fixes the row layout to activity_qzjy_main_list; everything else, binding included, is
 * DetailListAdapter's.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class JobListAdapter extends DetailListAdapter {
    public JobListAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_qzjy_main_list, keys, ids);
    }
}
