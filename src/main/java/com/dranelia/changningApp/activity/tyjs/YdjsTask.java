/*
 * Runs fetchSites off the main thread, then sends an empty message what 1 so that YdjsHandler
 * filters the sites and hides the loading layout.
 */
package com.dranelia.changningApp.activity.tyjs;

final class YdjsTask implements Runnable
{
   final TyjsCgydYdjsActivity activity;
   private final int msgWhat = 1;

   YdjsTask(TyjsCgydYdjsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
		TyjsCgydYdjsActivity.fetchSites(activity);
		this.activity.handler.obtainMessage(this.msgWhat).sendToTarget();
   }
}
