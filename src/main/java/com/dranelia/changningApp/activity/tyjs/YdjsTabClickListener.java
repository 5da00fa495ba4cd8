package com.dranelia.changningApp.activity.tyjs;

import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.SlideAnimator;

final class YdjsTabClickListener implements View.OnClickListener
{
   final TyjsCgydYdjsActivity activity;
   int offset;

   YdjsTabClickListener(TyjsCgydYdjsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      // The width of the first venue button is the step between venue tabs; it is read on each click
      // because it is zero before layout.
      activity.tabWidth = activity.venueButton1.getWidth();
      switch (view.getId())
      {
      default:
         return;
      case R.id.cgyd_txt_btn_1:
         activity.venueText.setText(" 1号场地 ");
         TyjsCgydYdjsActivity.filterBySite(activity);
         // offset holds the previous start position of the slide; tab 1 returns to 0.
         SlideAnimator.slideTo(activity.venueText, offset, 0);
         offset = 0;
         return;
      case R.id.cgyd_txt_btn_2:
         activity.venueText.setText(" 2号场地 ");
         TyjsCgydYdjsActivity.filterBySite(activity);
         // The target adds venueMargin per step; offset stores the same target for the next slide.
         SlideAnimator.slideTo(activity.venueText, offset, activity.tabWidth + activity.venueMargin);
         offset = activity.tabWidth + activity.venueMargin;
         return;
      case R.id.cgyd_txt_btn_3:
         activity.venueText.setText(" 3号场地 ");
         TyjsCgydYdjsActivity.filterBySite(activity);
         SlideAnimator.slideTo(activity.venueText, offset, activity.tabWidth * 2 + activity.venueMargin * 2);
         offset = activity.tabWidth * 2 + activity.venueMargin * 2;
         return;
      }
   }
}
