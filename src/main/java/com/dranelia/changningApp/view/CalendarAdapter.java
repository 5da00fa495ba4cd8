/*
 * Builds one cell per day for a six-week grid that starts at the Monday on or before the 1st of
 * the given month. The constructor fixes that start day and the seven date strings from today.
 * getView clones the start, adds the position and compares the day's "yyyy-M-d" string against
 * those strings and against TyjsCgydYdrqActivity.items, so both static fields of that activity
 * must be filled before the grid draws. Every call to getView builds a new cell; convertView is
 * not reused.
 */
package com.dranelia.changningApp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.tyjs.TyjsCgydYdrqActivity;
import com.dranelia.changningApp.image.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * The 42 day cells (six Monday-first weeks) around the given month. Today and the six days after it carry the
 * weather icon of TyjsCgydYdrqActivity.weatherIcons. A day that GetwsDayType lists with B_type "1" can be booked:
 * its cell's content description is the weather drawable id, every other cell's is "NO".
 */
public class CalendarAdapter extends BaseAdapter {
    private Context context;
    private Calendar start;
    private int month;
    /**
     * Dates of today and the next six days, with index 0 being today; they are filled once, so
     * they do not move while the adapter lives.
     */
    private String[] window = new String[7];
    /**
     * Neither month nor day is zero-padded, so B_Day values must have the same form to match.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");

    public CalendarAdapter(Context context, Calendar currentMonth) {
        this.context = context;
        month = currentMonth.get(Calendar.MONTH);
        start = (Calendar) currentMonth.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to Monday. DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday gives
        // (2+5)%7 = 0 days back, Wednesday (4+5)%7 = 2, and Sunday (1+5)%7 = 6.
        start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar day = Calendar.getInstance();
        for (int k = 0; k < 7; k++) {
            window[k] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getCount() {
        // Six weeks always cover the month: at most 6 leading days plus 31 days is 37 cells.
        return 42;
    }

    @Override
    public Object getItem(int position) {
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day.getTime();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        String date = format.format(day.getTime());
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50)));
        cell.setBackgroundColor(Color.WHITE);
        cell.setId(position + 5000);
        // The tag holds the same Date that getItem returns for this position.
        cell.setTag(day.getTime());
        TextView number = new TextView(context);
        number.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        number.setTextColor(day.get(Calendar.MONTH) == month ? Color.BLACK : Color.LTGRAY);
        cell.addView(number);
        int weather = R.drawable.tq_nothing;
        for (int k = 0; k < 7; k++) {
            // At most one index matches, because the seven strings are distinct; index 0, today,
            // also gets the highlighted background.
            if (window[k].equals(date)) {
                weather = TyjsCgydYdrqActivity.weatherIcons[k];
                if (k == 0) {
                    cell.setBackgroundResource(R.drawable.typeb_calendar_today);
                }
                ImageView icon = new ImageView(context);
                icon.setImageResource(weather);
                cell.addView(icon);
            }
        }
        cell.setContentDescription("NO");
        // A bookable match outside the seven-day window still gets a description other than "NO":
        // the id of tq_nothing.
        for (int i = 0; i < TyjsCgydYdrqActivity.items.size(); i++) {
            Map item = (Map) TyjsCgydYdrqActivity.items.get(i);
            if (date.equals(item.get("B_Day")) && "1".equals(item.get("B_type"))) {
                cell.setContentDescription(String.valueOf(weather));
            }
        }
        return cell;
    }
}
