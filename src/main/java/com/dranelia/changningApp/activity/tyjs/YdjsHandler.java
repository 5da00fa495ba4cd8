/*
 * Handles both messages of the booking screen. What 1, sent by YdjsTask once sites are fetched,
 * runs filterBySite and hides the loading layout. Any other what, such as the 2 from
 * YdjsSubmitTask, shows the result as a toast with every "True;" removed and then returns to the
 * user info screen.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class YdjsHandler extends Handler
{
   final TyjsCgydYdjsActivity activity;

   YdjsHandler(TyjsCgydYdjsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {
		if(message.what == 1)
		{
			TyjsCgydYdjsActivity.filterBySite(activity);
			activity.loadingLayout.setVisibility(View.GONE);
		}
   		else
   		{
			activity.loadingLayout.setVisibility(View.GONE);
			String msg = message.obj.toString().replace("True;", "");
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity, TyjsCgydYhxxActivity.class);
			activity.finish();
			activity.startActivity(intent);
		}
   }
}
