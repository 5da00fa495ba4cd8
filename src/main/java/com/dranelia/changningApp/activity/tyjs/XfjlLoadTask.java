/*
 * Fetches the record list off the main thread through fetchRecords and hands it to the activity's
 * handler. msgWhat passes through unchanged, so XfjlHandler can tell a refresh (1) from a
 * load-more.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import java.util.List;

final class XfjlLoadTask implements Runnable
{
   final TyjsCgydXfjlActivity activity;
   private final int msgWhat;

   XfjlLoadTask(TyjsCgydXfjlActivity activity, int msgWhat)
   {
      this.activity = activity;
      this.msgWhat = msgWhat;
   }

   @Override
   public final void run()
   {
		List list = TyjsCgydXfjlActivity.fetchRecords(activity);
		Message message = this.activity.handler.obtainMessage(this.msgWhat);
		message.obj = list;
		message.sendToTarget();
   }
}
