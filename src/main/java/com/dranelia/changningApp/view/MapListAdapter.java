package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class MapListAdapter extends DetailListAdapter {
    public MapListAdapter(Context c, List l, String[] k, int[] i) {
        super(c, l, R.layout.activity_whkp_main_list, k, i);
    }
}
