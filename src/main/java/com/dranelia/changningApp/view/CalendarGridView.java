package com.dranelia.changningApp.view;

import android.content.Context;
import android.widget.GridView;

import com.dranelia.changningApp.R;

/**
 * The month grid of the booking calendar: seven columns, one per weekday, with 1-px lines between the cells.
 */
public class CalendarGridView extends GridView {
    public CalendarGridView(Context context) {
        super(context);
        setNumColumns(7);
        // The 1-px gaps let calendar_background show between the cells as grid lines.
        setHorizontalSpacing(1);
        setVerticalSpacing(1);
        setBackgroundColor(context.getResources().getColor(R.color.calendar_background));
    }
}
