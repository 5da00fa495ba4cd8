/*
 * Handles the booking screen's buttons, where back finishes the screen. Any other button reads the
 * static totalCountText and refuses with a toast when it is "0" or anything other than "1". Only a
 * count of exactly one session is submitted, on a new YdjsSubmitTask thread.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.view.View;
import android.widget.Toast;

import com.dranelia.changningApp.R;

final class YdjsClickListener implements View.OnClickListener
{
   final TyjsCgydYdjsActivity activity;

   YdjsClickListener(TyjsCgydYdjsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      if (view.getId() == R.id.btn_back)
         activity.finish();
      else
      if (TyjsCgydYdjsActivity.totalCountText.getText().toString().equals("0"))
         Toast.makeText(activity.getApplicationContext(), "请选择要预订的场次", Toast.LENGTH_LONG).show();
      else
      if (!TyjsCgydYdjsActivity.totalCountText.getText().toString().equals("1"))
         Toast.makeText(activity.getApplicationContext(), "暂不支持多场次预订", Toast.LENGTH_LONG).show();
      else
      {
         // The loading layout stays visible until YdjsHandler handles the result that
         // YdjsSubmitTask sends as what 2.
         activity.loadingLayout.setVisibility(View.VISIBLE);
         (new Thread(new YdjsSubmitTask(this))).start();
      }
   }
}
