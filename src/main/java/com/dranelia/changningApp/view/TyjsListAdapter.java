/*
 * Supplies the activity_tyjs_main_list layout to DetailListAdapter, which does all key binding and
 * view recycling.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class TyjsListAdapter extends DetailListAdapter {
	public TyjsListAdapter(Context context, List data, String[] keys, int[] ids) {
		super(context, data, R.layout.activity_tyjs_main_list, keys, ids);
	}
}
