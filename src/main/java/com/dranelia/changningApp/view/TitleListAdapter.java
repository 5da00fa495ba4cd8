/*
 * On top of the inherited binding, each row's chk_cc box is checked when the row's keyId equals
 * checkedSeq. Tapping a box stores that row's id and title as the only row of "mrcc". It then
 * redraws the list, so only the matching box stays checked.
 */
package com.dranelia.changningApp.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;

import java.util.List;
import java.util.Map;

/**
 * Market rows with a check box; checking a market saves it as the default market in table "mrcc".
 */
public class TitleListAdapter extends DetailListAdapter {
    /**
     * Starts null and is not read from "mrcc", so no box is checked until one is tapped here.
     */
    private String checkedSeq;

    public TitleListAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_msfw_detail_cccj_mrcc_list, keys, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final Map item = (Map) getItem(position);
        CheckBox check = (CheckBox) row.findViewById(R.id.chk_cc);
        // Every row needs a keyId value.
        check.setChecked(item.get(ItemKeys.keyId).equals(checkedSeq));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedSeq = item.get(ItemKeys.keyId).toString();
                TableStore.clearTable(context, "mrcc");
                ContentValues values = new ContentValues();
                values.put("id", 1);
                values.put("seq", checkedSeq);
                values.put("name", item.get(ItemKeys.keyTitle).toString());
                TableStore.insertRow(context, "mrcc", values);
                // Redraws all rows. Tapping the box that is already checked unchecks it briefly,
                // and the redraw checks it again because checkedSeq still matches.
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
