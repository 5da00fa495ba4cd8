package com.dranelia.changningApp.view;

import android.content.Context;

import com.dranelia.changningApp.R;

import java.util.List;

public class ShbkListAdapter extends DetailListAdapter {
    public ShbkListAdapter(Context c, List l, String[] k, int[] i) {
        super(c, l, R.layout.activity_whkp_detail_shbk_list, k, i);
    }
}
