/*
 * Tick state lives in the static map selectedSeats rather than in the rows, so it survives view
 * recycling. getView builds each row's key, sets the box from the map, then attaches a listener
 * that writes back and calls count. count rereads the whole map and writes the totals into the
 * activity's static TextViews, so those must exist before the first tick.
 */
package com.dranelia.changningApp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.tyjs.TyjsCgydYdjsActivity;
import com.dranelia.changningApp.data.ItemKeys;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Session rows with a tick box. A ticked session is kept in TyjsCgydYdjsActivity.selectedSeats under
 * "screen@site@price"; each tick recounts the sessions per court, the total and the total price.
 */
public class YdjsSeatAdapter extends DetailListAdapter {
    private int checkId;

    public YdjsSeatAdapter(Context context, List data, String[] keys, int[] ids) {
        super(context, data, R.layout.activity_tyjs_cgyd_ydjs_list, keys, ids);
        // The last id names the check box, so ids must not be empty.
        checkId = ids[ids.length - 1];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Map item = (Map) getItem(position);
        // Example: screen "2", site "5" and price "30" give "2@5@30".
        final String key = item.get("B_Screen") + "@" + item.get("B_Site") + "@" + item.get(ItemKeys.keyContent2);
        CheckBox check = (CheckBox) row.findViewById(checkId);
        // Detached first so that setChecked on a recycled box does not fire the previous row's
        // listener and write under that row's key.
        check.setOnCheckedChangeListener(null);
        // A key not in the map reads as unticked.
        check.setChecked(Boolean.TRUE.equals(TyjsCgydYdjsActivity.selectedSeats.get(key)));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Unticking stores false instead of removing the key; count skips false entries.
                TyjsCgydYdjsActivity.selectedSeats.put(key, checked);
                count();
            }
        });
        return row;
    }

    private static void count() {
        // only courts 1 to 3 have tabs, so only their sessions can be ticked
        int[] counts = new int[4];
        int total = 0;
        int price = 0;
        for (Iterator it = TyjsCgydYdjsActivity.selectedSeats.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            if ((Boolean) TyjsCgydYdjsActivity.selectedSeats.get(key)) {
                String[] ss = key.split("@");
                // For "2@5@30": counts[2] becomes 1, total becomes 1 and price becomes 30. The
                // first and third parts must be integers.
                counts[Integer.parseInt(ss[0])]++;
                total++;
                price += Integer.parseInt(ss[2]);
            }
        }
        TyjsCgydYdjsActivity.count1Text.setText(String.valueOf(counts[1]));
        TyjsCgydYdjsActivity.count2Text.setText(String.valueOf(counts[2]));
        TyjsCgydYdjsActivity.count3Text.setText(String.valueOf(counts[3]));
        TyjsCgydYdjsActivity.totalCountText.setText(String.valueOf(total));
        TyjsCgydYdjsActivity.totalPriceText.setText(String.valueOf(price));
    }
}
