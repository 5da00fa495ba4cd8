/*
 * A DetailListAdapter fixed to the activity_msfw_detail_cccj_list row layout; keys and ids pass
 * through unchanged.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class CccjListAdapter extends DetailListAdapter {
    public CccjListAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_msfw_detail_cccj_list, keys, ids);
    }
}
