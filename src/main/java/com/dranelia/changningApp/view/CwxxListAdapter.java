/*
 * Binds rows into activity_jtcx_main_cwxx_list; all binding and view reuse is inherited from
 * DetailListAdapter.
 */
package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class CwxxListAdapter extends DetailListAdapter {
	public CwxxListAdapter(Context context, List data, String[] keys, int[] ids) {
		super(context, data, R.layout.activity_jtcx_main_cwxx_list, keys, ids);
	}
}
