/*
 * Closes the list screen and opens the main activity when the list screen's back button is
 * clicked; clicks from other views do nothing.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class BackClickListener implements View.OnClickListener {
	BackClickListener(TyjsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if(v.getId() == R.id.tyjs_btn_back){
			//返回主页
			Intent mainIntent = new Intent(this.activity, MainActivity.class);
			// Finishing before starting keeps the closed screen off the back stack.
			this.activity.finish();
			this.activity.startActivity(mainIntent);
		}		
	}
	final TyjsActivity activity;
}
