/*
 * Handles the login button by checking that the trimmed card number and password are both
 * non-empty, and shows a toast for whichever is missing. It then disables the button, shows the
 * loading layout and records the remember checkbox as rememberFlag 1 or 0. Without a network it
 * undoes those two view changes and stops. Otherwise LoginTask runs on a new thread, and
 * LoginHandler later handles its result.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.view.View;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.network.ApiClient;

final class LoginClickListener implements View.OnClickListener
{
   final TyjsCgydActivity activity;

   LoginClickListener(TyjsCgydActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      if (view.getId() == R.id.btn_login)
      {
         String cardNo = activity.accountInput.getText().toString().trim();
         String password = activity.passwordInput.getText().toString().trim();
         // The input is trimmed, so a field holding only spaces has length 0 and counts as empty.
         if (cardNo.length() <= 0)
            Toast.makeText(activity.getApplicationContext(), "卡号不能为空", Toast.LENGTH_LONG).show();
         else
         if (password.length() <= 0)
            Toast.makeText(activity.getApplicationContext(), "密码不能为空", Toast.LENGTH_LONG).show();
         else
         {
            // The button stays disabled until LoginHandler re-enables it, so further taps cannot
            // start another login thread meanwhile.
            activity.loginButton.setEnabled(false);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            if (activity.rememberCheckBox.isChecked())
               activity.rememberFlag = 1;
            else
               activity.rememberFlag = 0;
            if (!ApiClient.isNetworkAvailable(activity.getApplicationContext()))
            {
               // No login attempt will follow, so restore the button and hide the progress view
               activity.loginButton.setEnabled(true);
               activity.loadingLayout.setVisibility(View.GONE);
               Toast.makeText(activity.getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
               return;
            }
            (new Thread(new LoginTask(this))).start();
         }
      }
   }
}
