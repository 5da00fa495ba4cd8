/*
 * Shows one item's detail page. The item id and name come from the launching intent's extras, and
 * the name fills the title at once. A WhkpDetailLoader thread is then started with this activity
 * while the loading layer is visible. The package-visible view fields, loader and loadHandler give
 * the loader and WhkpDetailHandler access to this screen.
 */
package com.dranelia.changningApp.activity.whkp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.image.ImageLoader;

// <editor-fold defaultstate="collapsed" desc=" Description ">
/**
 * 详细信息显示
 */
//</editor-fold>
public class WhkpDetailActivity extends BaseActivity {
  private TextView titleTextView; // 标题
  ImageView imageView; // 图像
  TextView nameTextView; // 名称
  TextView contentTextView; // 简介
  LinearLayout loadLayout; // 载入页面
  ImageLoader loader;
  /**
   * Stays the empty string only when the activity starts without extras; otherwise it is replaced
   * by the extra, which is null if the key is missing.
   */
  String itemId = ""; // 编号
  String itemName = ""; // 名称
  private Button backButton;

  // <editor-fold defaultstate="collapsed" desc=" click listener ">
  private View.OnClickListener backClickListener = new WhkpDetailBackListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading handler ">
  @SuppressLint("HandlerLeak")
  Handler loadHandler = new WhkpDetailHandler(this);
  //</editor-fold>

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers this screen in the shared AppLoadingActivity.activities list.
    AppLoadingActivity.activities.add(this);
    setContentView(R.layout.activity_whkp_detail);
    // 图片加载
    loader = new ImageLoader();
    // 标题
    titleTextView = (TextView)findViewById(R.id.whkp_detail_txt_tit);
    // 图片
    imageView = (ImageView)findViewById(R.id.whkp_detail_img_tit);
    // 名称
    nameTextView = (TextView)findViewById(R.id.whkp_detail_txt_tit_name);
    // 简介
    contentTextView = (TextView)findViewById(R.id.whkp_detail_txt_nr);
    // 载入中
    loadLayout = (LinearLayout)findViewById(R.id.layout_load);
    // 返回
    backButton = (Button)findViewById(R.id.whkp_detail_btn_back);
    backButton.setOnClickListener(backClickListener);
    // 参数
    Bundle bundle = this.getIntent().getExtras();
    // Without extras nothing is fetched and the title is not set.
    if (bundle != null) {
      itemId = bundle.getString(ItemKeys.keyId);
      itemName = bundle.getString("name");
      titleTextView.setText(itemName);
      // 开启线程载入数据
      loadLayout.setVisibility(View.VISIBLE);
      new Thread(new WhkpDetailLoader(this)).start();
    }
  }
}
