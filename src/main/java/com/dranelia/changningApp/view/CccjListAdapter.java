package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class CccjListAdapter extends DetailListAdapter {
    public CccjListAdapter(Context c, List l, String[] k, int[] i) {
        super(c, l, R.layout.activity_msfw_detail_cccj_list, k, i);
    }
}
