/*
 * Builds the main menu: ten rows of icon, title and description are shown through a SimpleAdapter,
 * and taps are routed to ItemClickListener. The activity also owns two dialogs used by the
 * listeners. One is the install offer for companion apps. The other is the exit confirmation on
 * Back, whose confirm path closes the screens listed in AppLoadingActivity.activities.
 */
package com.dranelia.changningApp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.feeds.EmptyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ListView listView;
    private SimpleAdapter adapter;
    private List items;
    /**
     * Created during construction with this activity, before onCreate runs. It only calls back
     * into the activity when a row is tapped.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    // Offers to download a companion app that is not installed.
    void showInstallDialog(Context context, String appName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The app name is embedded in the message and also handed to InstallConfirmListener, which
        // uses it to choose the download address.
        builder.setMessage("未安装" + appName + "，是否下载安装?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new InstallConfirmListener(this, appName));
        builder.setNegativeButton("取消", new InstallCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen so AppLoadingActivity.finishAll can close it;
        // BaseActivity.onDestroy removes it again.
        AppLoadingActivity.activities.add(this);
        setContentView(R.layout.activity_main);
        this.listView = (ListView) findViewById(R.id.main_listview);
        // from and to are parallel: the value under from[i] is bound to the view with id to[i]. So
        // "menuTitle" fills mainTextTitle, and the Integer under "menuIcon" is used as the image
        // resource for mainImageIcon.
        String[] from = {"menuIcon", "menuTitle", "menuDescription"};
        int[] to = {R.id.mainImageIcon, R.id.mainTextTitle, R.id.mainTextDescription};
        new EmptyHolder();
        List listItems = new ArrayList();
        // Each row map uses the same three keys. Its "menuTitle" string must equal the one tested
        // in ItemClickListener, or a tap on the row does nothing.
        HashMap item1 = new HashMap();
        item1.put("menuIcon", Integer.valueOf(R.drawable.icon_1));
        item1.put("menuTitle", "学习教育");
        item1.put("menuDescription", "了解教育政策，咨询最全的学校信息");
        listItems.add(item1);
        HashMap item2 = new HashMap();
        item2.put("menuIcon", Integer.valueOf(R.drawable.icon_2));
        item2.put("menuTitle", "医疗卫生");
        item2.put("menuDescription", "了解医疗信息，查看个人健康档案");
        listItems.add(item2);
        HashMap item3 = new HashMap();
        item3.put("menuIcon", Integer.valueOf(R.drawable.icon_3));
        item3.put("menuTitle", "文化科普");
        item3.put("menuDescription", "了解科普文化活动");
        listItems.add(item3);
        HashMap item4 = new HashMap();
        item4.put("menuIcon", Integer.valueOf(R.drawable.icon_4));
        item4.put("menuTitle", "体育健身");
        item4.put("menuDescription", "了解体育场馆，查看最新赛事活动");
        listItems.add(item4);
        HashMap item5 = new HashMap();
        item5.put("menuIcon", Integer.valueOf(R.drawable.icon_5));
        item5.put("menuTitle", "交通出行");
        item5.put("menuDescription", "查询轨交信息");
        listItems.add(item5);
        HashMap item6 = new HashMap();
        item6.put("menuIcon", Integer.valueOf(R.drawable.icon_6));
        item6.put("menuTitle", "幸福养老");
        item6.put("menuDescription", "老年人的小贴士，一键查询更省心");
        listItems.add(item6);
        HashMap item7 = new HashMap();
        item7.put("menuIcon", Integer.valueOf(R.drawable.icon_7));
        item7.put("menuTitle", "求职就业");
        item7.put("menuDescription", "求职人员的指路牌，培训就业更容易");
        listItems.add(item7);
        HashMap item8 = new HashMap();
        // Rows 8 and 9 take icon_9 and icon_8 respectively, so icon numbers do not follow row
        // order here.
        item8.put("menuIcon", Integer.valueOf(R.drawable.icon_9));
        item8.put("menuTitle", "旅游资讯");
        item8.put("menuDescription", "介绍长宁文化、节庆、企业等旅游资源");
        listItems.add(item8);
        HashMap item9 = new HashMap();
        item9.put("menuIcon", Integer.valueOf(R.drawable.icon_8));
        item9.put("menuTitle", "民生服务");
        item9.put("menuDescription", "走进寻常百姓家，更亲切，更周到");
        listItems.add(item9);
        HashMap item10 = new HashMap();
        item10.put("menuIcon", Integer.valueOf(R.drawable.icon_10));
        item10.put("menuTitle", "更美长宁");
        item10.put("menuDescription", "长宁随手拍，实时，方便快捷");
        listItems.add(item10);
        this.items = listItems;
        this.adapter = new SimpleAdapter(this, this.items, R.layout.activity_main_list, from, to);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back key event opens the dialog. Repeats from a held key have a nonzero
        // repeat count and are skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage("确定要退出吗?");
            dialogBuilder.setTitle("提示");
            dialogBuilder.setPositiveButton("确认", new ExitConfirmListener(this, this));
            dialogBuilder.setNegativeButton("取消", new ExitCancelListener(this));
            AlertDialog exitDialog = dialogBuilder.create();
            exitDialog.show();
        }
        // Returns false for every key, Back included, reporting the event as not handled here.
        return false;
    }
}
