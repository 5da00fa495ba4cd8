/*
 * Runs a login attempt off the main thread by passing the card number, password and rememberFlag
 * to BookingRepository.loginUser. The returned string is posted to the activity's handler as
 * message what 1, where LoginHandler reads it from message.obj.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import com.dranelia.changningApp.feeds.BookingRepository;

final class LoginTask implements Runnable
{
   final LoginClickListener outer;

   LoginTask(LoginClickListener outer)
   {
      this.outer = outer;
   }

   @Override
   public final void run()
   {
		// The fields are trimmed as the emptiness checks trim them.
		String result = BookingRepository.loginUser(outer.activity.getApplicationContext(),
				outer.activity.accountInput.getText().toString().trim(),
				outer.activity.passwordInput.getText().toString().trim(),
				outer.activity.rememberFlag);
		Message message = outer.activity.handler.obtainMessage(1);
		message.obj = result;
		message.sendToTarget();

   }
}
