/*
 * Back button for the record list screen: for btn_back it finishes this activity and starts
 * TyjsCgydYhxxActivity, so back leads to the user info screen.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;

final class XfjlBackClickListener implements View.OnClickListener
{
   final TyjsCgydXfjlActivity activity;

   XfjlBackClickListener(TyjsCgydXfjlActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      if (view.getId() == R.id.btn_back)
      {
         Intent intent = new Intent(activity, TyjsCgydYhxxActivity.class);
         activity.finish();
         activity.startActivity(intent);
      }
   }
}
