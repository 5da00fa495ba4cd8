/*
 * Venue-booking login form with account and password fields, a remember checkbox and a login
 * button, whose clicks go to LoginClickListener and whose results go to LoginHandler. On creation
 * it reads the first row of the local "user" table. When that row's remember flag is 1, it ticks
 * the box, fills in the decrypted account and moves focus to the password field.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.image.DesCipher;

public class TyjsCgydActivity extends BaseActivity {
	EditText accountInput;
	EditText passwordInput;
	CheckBox rememberCheckBox;
	Button loginButton;
    /**
     * Copied from the is_UserNo column; only the value 1 fills in the account.
     */
    int rememberFlag = 0;
    LinearLayout loadingLayout;
    
    private View.OnClickListener loginClickListener = new LoginClickListener(this);
    
    @SuppressLint("HandlerLeak")
    Handler handler = new LoginHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_cgyd_main);
		
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		
		accountInput = (EditText) findViewById(R.id.edit_kh);
		passwordInput = (EditText) findViewById(R.id.edit_mm);
		rememberCheckBox = (CheckBox) this
				.findViewById(R.id.chk_kh);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(loginClickListener);
		
        Cursor cursor = TableStore.queryAll(this, "user");
        // An empty table skips the prefill, and the cursor is closed either way.
        if(cursor.getCount()>0){
        	cursor.moveToFirst();
        	// A failed read or decrypt is logged, and the form stays as the layout defines it.
        	try{
        		String s = cursor.getString(cursor.getColumnIndex("B_UserNo"));
		        rememberFlag = cursor.getInt(cursor.getColumnIndex("is_UserNo"));
		        if(rememberFlag == 1){
		        	rememberCheckBox.setChecked(true);
		        	accountInput.setText(DesCipher.decrypt(s, "YOUR_KEY"));
		        	// With the account filled in, focus goes to the password field.
		        	passwordInput.setFocusable(true);  
		        	passwordInput.setFocusableInTouchMode(true);  
		        	passwordInput.requestFocus();
		        }
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
        cursor.close();
	}
}
