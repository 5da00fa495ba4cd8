/*
 * Shows a page bundled in the app's assets inside a WebView, with JavaScript, automatic window
 * opening, plugins and file access switched on. Hardware acceleration is turned on for API 14 and
 * later. WhkpWebChromeClient and WhkpWebViewClient receive this activity. fullscreenContainer,
 * contentContainer and customView are package-visible and are not used elsewhere in this class, so
 * classes in this package can use them.
 */
package com.dranelia.changningApp.activity.whkp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;

// <editor-fold defaultstate="collapsed" desc=" Description ">
/**
 * 科技新知页面
 *
 */
//</editor-fold>
public class WhkpWebActivity extends BaseActivity {
  private WebView webView;
  private Button backButton;
  FrameLayout fullscreenContainer, contentContainer;
  /**
   * Starts null; nothing in this class assigns it.
   */
  View customView = null;

  // <editor-fold defaultstate="collapsed" desc=" click listener ">
  private View.OnClickListener backClickListener = new WhkpWebBackListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" get sdk version ">
  /**
   * 取得API版本
   *
   */
  public static int getSdkVersion() {
    // Build.VERSION.SDK is the API level as a string; if it does not parse, 0 is returned, which
    // fails the check in onCreate.
    int version = 0;
    try {
      version = Integer.valueOf(Build.VERSION.SDK).intValue();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return version;
  }
  //</editor-fold>

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLoadingActivity.activities.add(this);
    setContentView(R.layout.activity_whkp_web);
    // ICE_CREAM_SANDWICH is API 14, so older devices skip the hardware acceleration flag.
    if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, // 开启硬件加速
          WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
    fullscreenContainer = (FrameLayout)findViewById(R.id.fullscreen_custom_content);
    contentContainer = (FrameLayout)findViewById(R.id.main_content);

    // 返回按钮
    backButton = (Button)findViewById(R.id.whkp_detail_btn_back);
    backButton.setOnClickListener(backClickListener);

    webView = (WebView)findViewById(R.id.webView1);
    // 让WebView能够执行javascript
    webView.getSettings().setJavaScriptEnabled(true);
    // 让JavaScript可以自动打开windows
    WebSettings ws = webView.getSettings();
    ws.setJavaScriptEnabled(true);
    ws.setJavaScriptCanOpenWindowsAutomatically(true);
    ws.setPluginState(WebSettings.PluginState.ON);
    ws.setAllowFileAccess(true);
    ws.setLoadWithOverviewMode(true);
    // 设置WebChromeClient
    webView.setWebChromeClient(new WhkpWebChromeClient(this));
    // 设置在WebView内部可以处理跳转
    webView.setWebViewClient(new WhkpWebViewClient(this));
    webView.loadUrl("file:///android_asset/www/kjxz.html");
  }
}
