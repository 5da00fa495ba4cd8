/*
 * Receives the result string that LoginTask sends and always re-enables the login button. The
 * exact success text opens TyjsCgydYhxxActivity in place of this screen. Any other text hides the
 * loading layout and is shown as a toast.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class LoginHandler extends Handler
{
   final TyjsCgydActivity activity;

   LoginHandler(TyjsCgydActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {

		String s = message.obj.toString();
		activity.loginButton.setEnabled(true);
		if(s.equals("登录成功"))
		{
			Intent intent = new Intent(activity, TyjsCgydYhxxActivity.class);
			activity.finish();
			activity.startActivity(intent);
		}		
		else
		{
			  activity.loadingLayout.setVisibility(View.GONE);
			  Toast.makeText(activity.getApplicationContext(), s, Toast.LENGTH_LONG).show();
		}
   }
}
