/*
 * Applies a page fetched by XfjlLoadTask on the handler thread by passing the list and message
 * what to updateList. It then tells the pull-down view whether a refresh or a load-more finished,
 * hides the loading layout and sets canLoad true so another load may start.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class XfjlHandler extends Handler
{
   final TyjsCgydXfjlActivity activity;

   XfjlHandler(TyjsCgydXfjlActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message)
   {
		// what 1 means a refresh; any other value is treated as a load-more page.
		List list = (List)message.obj;
		TyjsCgydXfjlActivity.updateList(activity, list, message.what);
		if(message.what == 1)
		{
			activity.pullDownView.notifyRefreshComplete();
		}
		else
		{
			activity.pullDownView.notifyLoadMoreComplete();
		}
		activity.loadingLayout.setVisibility(View.GONE);
		activity.canLoad = true;
   }
}
