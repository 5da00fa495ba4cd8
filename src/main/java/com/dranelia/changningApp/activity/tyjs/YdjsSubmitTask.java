/*
 * Builds the order JSON from the activity and sends it through BookingRepository.addBooking off
 * the main thread. The result is posted as message what 2, which YdjsHandler treats as a finished
 * submission.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import com.dranelia.changningApp.feeds.BookingRepository;

final class YdjsSubmitTask implements Runnable
{
   final YdjsClickListener outer;

   YdjsSubmitTask(YdjsClickListener outer)
   {
      this.outer = outer;
   }

   @Override
   public final void run()
   {
	   String jsonStr = outer.activity.buildOrderJson();
	   Message message = outer.activity.handler.obtainMessage(2);
	   message.obj = BookingRepository.addBooking(jsonStr);
	   message.sendToTarget();
   }
}
