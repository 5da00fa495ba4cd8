/*
 * Receives YhxxLoadTask's result on the handler thread. When arg1 is 1, marking a failed re-login,
 * it hides the loading layout, shows a toast and replaces this screen with the login screen
 * TyjsCgydActivity. Otherwise it reloads the card info and applies the list through
 * updateListData. It then tells the pull-down view whether a refresh or a load-more finished,
 * hides the loading layout and sets canLoad true.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class YhxxHandler extends Handler
{
   final TyjsCgydYhxxActivity activity;

   YhxxHandler(TyjsCgydYhxxActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {
		if(message.arg1 == 1)
		{
	      this.activity.loadLayout.setVisibility(View.GONE);
	      Toast.makeText(this.activity.getApplicationContext(), "数据加载异常，请从新登录", Toast.LENGTH_LONG).show();
	      Intent intent = new Intent(this.activity, TyjsCgydActivity.class);
	      this.activity.finish();
	      this.activity.startActivity(intent);
		}
		else
		{
			// what 1 is refresh and any other value is load-more, matching the msgWhat given to
			// YhxxLoadTask.
			this.activity.loadCardInfo();
			List list = (List)message.obj;
			TyjsCgydYhxxActivity.updateListData(this.activity, list, message.what);
			if(message.what == 1)
			{
				this.activity.pullDownView.notifyRefreshComplete();
			}
			else
			{          
				this.activity.pullDownView.notifyLoadMoreComplete();
			}
			this.activity.loadLayout.setVisibility(View.GONE);
			this.activity.canLoad = true;			
		}   
   }
}
