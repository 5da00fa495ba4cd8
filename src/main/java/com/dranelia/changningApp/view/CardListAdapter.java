/*
 * Shows rows in the activity_tyjs_cgyd_list layout; key-to-view binding and recycling all come
 * from DetailListAdapter.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class CardListAdapter extends DetailListAdapter {
    public CardListAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_tyjs_cgyd_list, keys, ids);
    }
}
