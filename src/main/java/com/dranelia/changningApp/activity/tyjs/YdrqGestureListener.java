/*
 * Turns taps on the calendar grid into booking requests and leaves flings unhandled. A tap is
 * mapped to a grid position, and the day cell is found by id position + 5000, with its tag holding
 * that day's Date. A tagged day whose content description is not "NO" opens TyjsCgydYdjsActivity
 * with the date text, that description and the day of week as extras.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

final class YdrqGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{
   final TyjsCgydYdrqActivity activity;

   YdrqGestureListener(TyjsCgydYdrqActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
   {
      return false;
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent e)
   {
      int position = activity.calendarGrid.pointToPosition((int)e.getX(), (int)e.getY());
      // A tap outside every item gives position -1, so the lookup is for id 4999.
      LinearLayout linearLayout = (LinearLayout)activity.calendarGrid.findViewById(position + 5000);
      if (linearLayout != null && linearLayout.getTag() != null)
      {
         Date date = (Date)linearLayout.getTag();
         activity.savedCalendar.setTime(date);
         if (!linearLayout.getContentDescription().toString().equals("NO"))
         {
            int dayOfWeek = activity.savedCalendar.get(Calendar.DAY_OF_WEEK);
            // The month comes from Date.getMonth, which is zero-based, so a day in March gives 2 +
            // 1 = 3.
            String date_str = (new StringBuilder(String.valueOf(activity.savedCalendar.get(Calendar.YEAR)))).append("\u5E74").append(date.getMonth() + 1).append("\u6708").append(date.getDate()).append("\u65E5").toString();
            Intent intent = new Intent(activity, TyjsCgydYdjsActivity.class);
            intent.putExtra("DATE", date_str);
            intent.putExtra("TQ", linearLayout.getContentDescription().toString());
            intent.putExtra("IDAY", dayOfWeek);
            activity.startActivity(intent);
         }
      }
      return false;
   }
}
