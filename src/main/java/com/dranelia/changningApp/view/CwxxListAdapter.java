package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class CwxxListAdapter extends DetailListAdapter {
	public CwxxListAdapter(Context c, List l, String[] k, int[] i) {
		super(c, l, R.layout.activity_jtcx_main_cwxx_list, k, i);
	}
}
