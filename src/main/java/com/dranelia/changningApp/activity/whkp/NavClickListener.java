/*
 * Routes clicks from the culture-science home screen. The back button returns to MainActivity.
 * Every other view opens WhkpShbkDetailActivity with a category key under "lb" and a display name
 * under "name".
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Intent;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.MainActivity;

final class NavClickListener implements View.OnClickListener {
  final WhkpActivity activity;

  NavClickListener(WhkpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (v.getId() == R.id.whkp_btn_back) {
      Intent intent = new Intent(activity, MainActivity.class);
      // Finishing this screen before starting MainActivity removes it from the back stack.
      activity.finish();
      activity.startActivity(intent);
    } else {
      // 点击衣
      String category = "";
      // These defaults, an empty category and the name 行, stay when none of the three icon ids
      // below match.
      String categoryName = "行";
      if (v.getId() == R.id.whkp_layout_shbk_imgbtn_y) {
        category = "clothing";
        categoryName = "衣";
      }
      // 点击食
      if (v.getId() == R.id.whkp_layout_shbk_imgbtn_s) {
        category = "food";
        categoryName = "食";
      }
      // 点击住
      if (v.getId() == R.id.whkp_layout_shbk_imgbtn_z) {
        category = "live";
        categoryName = "住";
      }
      Intent intent = new Intent(activity, WhkpShbkDetailActivity.class);
      intent.putExtra("lb", category);
      intent.putExtra("name", categoryName);
      activity.startActivity(intent);
    }
  }
}
