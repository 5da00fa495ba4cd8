/*
 * Rows use activity_whkp_detail_shbk_list; binding keys to views is entirely DetailListAdapter's
 * job.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class ShbkListAdapter extends DetailListAdapter {
    public ShbkListAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_whkp_detail_shbk_list, keys, ids);
    }
}
