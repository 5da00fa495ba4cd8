/*
 * Switches the main screen between its top tabs. Each click re-reads the tab width from one
 * button, slides the indicator from the previous offset to the new tab's offset, and relabels it.
 * It then swaps between the shared list and the separate layout used for 生活百科. The two list tabs
 * reuse one adapter and swap its data set. The last tab launches another installed app, or asks
 * the activity to show an install dialog.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.view.TabIndicatorAnimator;

/**
 * 顶部tab点击监听。
 */
final class WhkpTabClickListener implements View.OnClickListener {
    final WhkpActivity activity;
    /**
     * Indicator x offset of the last selection; starts at 0, the first tab's position, and is each
     * slide's starting point.
     */
    int lastOffset;

    WhkpTabClickListener(WhkpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click so offsets follow the current width: with width 200, the third tab
        // slides from lastOffset to 400.
        activity.tabWidth = activity.shbkButton.getWidth();
        switch (view.getId()) {
            case R.id.whkp_txt_btn_kphd: //选择了科普活动
                TabIndicatorAnimator.slide(activity.tabTextView, lastOffset, 0);
                lastOffset = 0;
                activity.tabTextView.setText("科普活动");
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.shkpLayout.setVisibility(View.GONE);
                activity.adapter.setData(activity.scienceList);
                activity.adapter.notifyDataSetChanged();
                break;

            case R.id.whkp_txt_btn_shbk://选择了生活百科
                TabIndicatorAnimator.slide(activity.tabTextView, lastOffset, activity.tabWidth);
                lastOffset = activity.tabWidth;
                activity.tabTextView.setText("生活百科");
                activity.listLayout.setVisibility(View.GONE);
                activity.shkpLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.whkp_txt_btn_whcg://选择了文化场馆
                TabIndicatorAnimator.slide(activity.tabTextView, lastOffset, activity.tabWidth * 2);
                lastOffset = activity.tabWidth * 2;
                activity.tabTextView.setText("文化场馆");
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.shkpLayout.setVisibility(View.GONE);
                activity.adapter.setData(activity.cultureList);
                activity.adapter.notifyDataSetChanged();
                // The venue list is loaded on demand, only when it is still empty on selection.
                if (activity.cultureList.size() <= 0) {
                    activity.showLoading();
                }
                break;

            case R.id.whkp_txt_btn_szts://已安装 com.fanzhou.changning 则直接启动，否则弹出提示
                PackageInfo packageInfo = null;
                try {
                    packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo("com.fanzhou.changning", 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                // getPackageInfo throws when the package is absent, which leaves packageInfo null
                // and routes to the install dialog.
                if (packageInfo != null) {
                    Intent resolveIntent = activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.fanzhou.changning");
                    activity.startActivity(resolveIntent);
                } else {
                    activity.showInstallDialog(activity);
                }

                break;
            default:
                break;
        }
    }
}
