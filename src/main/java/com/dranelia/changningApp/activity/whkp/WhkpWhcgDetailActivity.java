/*
 * Shows the detail of one venue: name, address, phone, time, description and an image, with an
 * ImageLoader created for the image. The item id comes from the intent extras. A
 * WhkpWhcgDetailLoader thread is started with this activity while the loading layer shows, and
 * WhkpWhcgDetailHandler is held as loadHandler. One WhkpWhcgDetailClickListener serves both the
 * address row and the back button.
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
 * 文廣场馆详细信息显示
 *
 */
//</editor-fold>
public class WhkpWhcgDetailActivity extends BaseActivity {
  private Button backButton;
  ImageView imageView; // 图像
  TextView nameTextView; // 名称
  TextView addressTextView; // 地址
  TextView phoneTextView; // 电话
  TextView timeTextView; // 时间
  TextView contentTextView; // 简介
  LinearLayout loadLayout; // 载入页面
  private LinearLayout addressLayout; // 地址层
  /**
   * Created in onCreate, before the loader thread starts.
   */
  ImageLoader loader;
  /**
   * Stays "" only without extras; otherwise set from ItemKeys.keyId, and null if that key is
   * absent.
   */
  String itemId = ""; // 编号

  // <editor-fold defaultstate="collapsed" desc=" click listener ">
  private View.OnClickListener clickListener = new WhkpWhcgDetailClickListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading handler ">
  @SuppressLint("HandlerLeak")
  Handler loadHandler = new WhkpWhcgDetailHandler(this);
  //</editor-fold>

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Adds this screen to the shared AppLoadingActivity.activities list.
    AppLoadingActivity.activities.add(this);
    setContentView(R.layout.activity_whkp_detail_whcg);
    loader = new ImageLoader();
    // 图片
    imageView = (ImageView)findViewById(R.id.whkp_detail_whcg_img);
    // 名称
    nameTextView = (TextView)findViewById(R.id.whkp_detail_whcg_txt_tit_name);
    // 地址
    addressTextView = (TextView)findViewById(R.id.whkp_detail_whcg_txt_dz);
    // 电话
    phoneTextView = (TextView)findViewById(R.id.whkp_detail_whcg_txt_dh);
    // 时间
    timeTextView = (TextView)findViewById(R.id.whkp_detail_whcg_txt_sj);
    // 简介
    contentTextView = (TextView)findViewById(R.id.whkp_detail_whcg_txt_nr);
    // 载入中
    loadLayout = (LinearLayout)findViewById(R.id.layout_load);
    // 地址层
    addressLayout = (LinearLayout)findViewById(R.id.whkp_detail_whcg_layout_dz);
    // The address row and the back button share one listener instance.
    addressLayout.setOnClickListener(clickListener);
    // 返回
    backButton = (Button)findViewById(R.id.whkp_detail_whcg_btn_back);
    backButton.setOnClickListener(clickListener);
    // 参数
    Bundle bundle = this.getIntent().getExtras();
    // Without extras nothing is fetched and this code does not show the loading layer.
    if (bundle != null) {
      itemId = bundle.getString(ItemKeys.keyId);
      // 开启线程载入数据
      loadLayout.setVisibility(View.VISIBLE);
      new Thread(new WhkpWhcgDetailLoader(this)).start();
    }
  }
}
