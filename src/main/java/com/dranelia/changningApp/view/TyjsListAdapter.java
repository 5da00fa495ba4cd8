package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class TyjsListAdapter extends DetailListAdapter {
	public TyjsListAdapter(Context c, List l, String[] k, int[] i) {
		super(c, l, R.layout.activity_tyjs_main_list, k, i);
	}
}
