package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

/**
 * Routes the three menu buttons. The first two finish this screen before leaving; the third
 * asks whether to phone to cancel a booking.
 */
final class YhxxClickListener implements View.OnClickListener
{
   final TyjsCgydYhxxActivity activity;

   YhxxClickListener(TyjsCgydYhxxActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      if (view.getId() == R.id.imgBtn_wyyd)
      {
         Intent intent = new Intent(activity, TyjsCgydYdrqActivity.class);
         activity.finish();
         activity.startActivity(intent);
      } else
      if (view.getId() == R.id.imgBtn_xfmx)
      {
         Intent intent = new Intent(activity, TyjsCgydXfjlActivity.class);
         activity.finish();
         activity.startActivity(intent);
      } else
      if (view.getId() == R.id.imgBtn_wytd)
         TyjsCgydYhxxActivity.showUnsubscribeDialog(activity);
   }
}
