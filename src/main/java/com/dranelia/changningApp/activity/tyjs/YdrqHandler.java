/*
 * Builds the calendar once YdrqLoadTask's message arrives and never reads the message contents.
 * The title, the grid start and the calendar view are set up in that order. A GestureDetector
 * running YdrqGestureListener is then created on this handler, and the loading layout is hidden.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;

final class YdrqHandler extends Handler
{
   final TyjsCgydYdrqActivity activity;

   YdrqHandler(TyjsCgydYdrqActivity activity)
   {
	   this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {
		TyjsCgydYdrqActivity.initTitle(activity);
		TyjsCgydYdrqActivity.moveToGridStart(activity);
		TyjsCgydYdrqActivity.createCalendarView(activity ,activity.calendarLayout);
		activity.gestureDetector = new GestureDetector(new YdrqGestureListener(activity), this);
		activity.loadLayout.setVisibility(View.GONE);   
   }
}
