/*
 * Refreshes the user info screen off the main thread by logging in again with the stored card
 * number, password and userType and then fetching the record list. The list goes to the handler
 * with msgWhat. arg1 is 0 only when the login result is the exact success string, and 1 otherwise.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import com.dranelia.changningApp.feeds.BookingRepository;

import java.util.List;

final class YhxxLoadTask implements Runnable
{
   final TyjsCgydYhxxActivity activity;
   private final int msgWhat;

   YhxxLoadTask(TyjsCgydYhxxActivity activity, int msgWhat)
   {
      this.activity = activity;
      this.msgWhat = msgWhat;
   }

   @Override
   public final void run()
   {
		String s = BookingRepository.loginUser(activity.getApplicationContext(), activity.cardNo, activity.password, activity.userType);
		List list = TyjsCgydYhxxActivity.fetchRecords(activity);
		Message message = this.activity.handler.obtainMessage(this.msgWhat);
		if(s.equals("登录成功"))
			message.arg1 = 0;
		else
			message.arg1 = 1;			
		message.obj = list;
		message.sendToTarget();
   }
}
