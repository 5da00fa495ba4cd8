package com.dranelia.changningApp.activity.whkp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.feeds.ScienceList;
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.MapListAdapter;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// <editor-fold defaultstate="collapsed" desc=" Description ">
/**
 * 文化科普首页
 */
//</editor-fold>
public class WhkpActivity extends BaseActivity implements PullDownListener  {
  private TextView scienceButton, // 科普活动按钮
      cultureButton, // 文化场馆按钮
      szstButton;
  private EditText searchEdit;
  private ImageButton clothingButton, // 衣图标
      foodButton, // 食图标
      liveButton, // 住图标
      transportButton, // 行图标
      otherButton; // 居图标
  LinearLayout loadLayout; // 载入页面
  private RelativeLayout titleLayout; // 标题成
  LinearLayout listLayout; // 列表层
  LinearLayout shkpLayout; // 生活百科层
  PullDownView pullDownView;
  MapListAdapter adapter;
  List scienceList, techList, cultureList;
  private Button backButton;
  TextView tabTextView, shbkButton; // 当前栏目标题，生活百科按钮
  int tabWidth = 0;
  boolean needRefresh = true; // 是否需要重新访问服务器

  // <editor-fold defaultstate="collapsed" desc=" search action listener ">
  private TextView.OnEditorActionListener searchActionListener
      = new SearchEditorActionListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" click listener ">
  private View.OnClickListener clickListener = new NavClickListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" whkp tab click listener ">
  private View.OnClickListener tabClickListener = new WhkpTabClickListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" item click listener ">
  private AdapterView.OnItemClickListener itemClickListener =
      new WhkpItemClickListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading handler ">
  @SuppressLint("HandlerLeak")
  Handler loadHandler = new WhkpListHandler(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading data ">
  /**
   * 异步载入数据
   */
  private void loadPage(int hint) {
    // Without a network a toast is shown and the refresh or load-more ends at once.
    if (!ApiClient.isNetworkAvailable(this)) {
      Toast.makeText(getApplicationContext(),
          "当前网络不可用", Toast.LENGTH_LONG).show();
      // An empty result ends the pending load: the pull view and the loading view go back to rest.
      loadHandler.sendEmptyMessage(hint);
    } else {
      // The needRefresh flag is cleared by queryList when a load starts; while it is false, a new
      // request only closes the pending pull action and never starts a second thread.
      if (needRefresh) {
        // 显示加载中界面，启用线程加载数据刷新列表界面
        new Thread(new WhkpListLoader(this, hint)).start();
      } else {
        // A hint of 1 means refresh and is answered with notifyRefreshComplete; any other hint is
        // treated as load more.
        if (hint == 1)
          pullDownView.notifyRefreshComplete();
        else
          pullDownView.notifyLoadMoreComplete();
      }
    }
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" install dialog ">
  /**
   * 提示下载安装图书馆应用
   */
  final void showInstallDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage("未安装长宁图书馆，是否下载安装?");
    builder.setTitle("提示");
    builder.setPositiveButton("确认", new WhkpInstallConfirmListener(this));
    builder.setNegativeButton("取消", new DismissDialogListener(this));
    builder.create().show();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" update list ">
  /**
   * 按当前栏目刷新或追加列表数据
   */
  final void updateList(List list, int hint) {
    // A null list leaves the data unchanged, but the adapter is still notified below.
    if (list != null) {
      // A hint of 1 replaces the current tab's list with the new one. Any other hint appends each
      // item to it and needs every item to be a Map.
      if (hint == 1) {
        // The tab is chosen by comparing the title text, so these strings must match the ones set
        // on tabTextView exactly. A title that matches none of them updates no list.
        if (tabTextView.getText().equals("科普活动")) {
          scienceList = list;
          adapter.setData(scienceList);
        }
        if (tabTextView.getText().equals("科技新知")) {
          techList = list;
          adapter.setData(techList);
        }
        if (tabTextView.getText().equals("文化场馆")) {
          cultureList = list;
          adapter.setData(cultureList);
        }
      } else {
        if (tabTextView.getText().equals("科普活动")) {
          for (int i = 0; i < list.size(); i++)
            scienceList.add((Map) list.get(i));
          adapter.setData(scienceList);
        }
        if (tabTextView.getText().equals("科技新知")) {
          for (int i = 0; i < list.size(); i++)
            techList.add((Map) list.get(i));
          adapter.setData(techList);
        }
        if (tabTextView.getText().equals("文化场馆")) {
          for (int i = 0; i < list.size(); i++)
            cultureList.add((Map) list.get(i));
          adapter.setData(cultureList);
        }
      }
    }
    // This class never sets needRefresh back to true, unlike WhkpShbkDetailActivity.updateList, so
    // after the first query, loadPage only closes the pull action.
    adapter.notifyDataSetChanged();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" query list ">
  final List queryList(int hint) {
    // Clearing the flag first keeps loadPage from starting another loader thread while this query
    // is running.
    needRefresh = false;
    String keyword = searchEdit.getText().toString().trim();
    try {
      // The keyword is URL-encoded as UTF-8, so a space becomes "+" and each Chinese character
      // becomes three %XX escapes.
      keyword = URLEncoder.encode(keyword, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      keyword = "";
    }
    List resultList = new ArrayList();
    // The size of the current list is passed as the offset. A hint of 1 still uses this size, so a
    // refresh after appending starts past the items already loaded.
    if (tabTextView.getText().equals("科普活动"))
      resultList = ScienceList.fetchPopularizationActivities(
          scienceList.size(), keyword, hint);
    if (tabTextView.getText().equals("文化场馆"))
      resultList = ScienceList.fetchCulturalStadiums(
          cultureList.size(), keyword, hint);
    if (tabTextView.getText().equals("科技新知"))
      resultList = ScienceList.fetchScienceKnowledge(
          techList.size(), keyword, hint);
    return resultList;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" showing loading ">
  final void showLoading() {
    // The loading layer is shown before the load starts; hiding it again is not done in this
    // class.
    loadLayout.setVisibility(View.VISIBLE);
    loadPage(1);
  }
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" on refresh ">
  /**
   * 下拉刷新事件
   *
   */
  @Override
  public final void onRefresh() {
    loadPage(1);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" on load more ">
  /**
   * 加载更多事件
   *
   */
  @Override
  public final void onLoadMore() {
    loadPage(2);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" on create ">
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity is added to the shared AppLoadingActivity.activities list.
    AppLoadingActivity.activities.add(this);
    setContentView(R.layout.activity_whkp_main);
    // 载入中
    loadLayout = (LinearLayout)findViewById(R.id.layout_load);
    // 标题层
    titleLayout = (RelativeLayout)findViewById(R.id.whkp_layout_tit);
    // 列表层
    listLayout = (LinearLayout)findViewById(R.id.whkp_layout_list);
    // 生活百科层
    shkpLayout = (LinearLayout)findViewById(R.id.whkp_layout_shkp);
    // 搜索框
    searchEdit = (EditText)findViewById(R.id.whkp_auto_search);
    searchEdit.setOnEditorActionListener(searchActionListener);
    // tab按钮
    scienceButton = (TextView)findViewById(R.id.whkp_txt_btn_kphd);
    shbkButton = (TextView)findViewById(R.id.whkp_txt_btn_shbk);
    cultureButton = (TextView)findViewById(R.id.whkp_txt_btn_whcg);
    szstButton = (TextView)findViewById(R.id.whkp_txt_btn_szts);
    // 绑定事件
    scienceButton.setOnClickListener(tabClickListener);
    shbkButton.setOnClickListener(tabClickListener);
    cultureButton.setOnClickListener(tabClickListener);
    szstButton.setOnClickListener(tabClickListener);
    // 衣
    clothingButton = (ImageButton)findViewById(R.id.whkp_layout_shbk_imgbtn_y);
    // 食
    foodButton = (ImageButton)findViewById(R.id.whkp_layout_shbk_imgbtn_s);
    // 住
    liveButton = (ImageButton)findViewById(R.id.whkp_layout_shbk_imgbtn_z);
    // 行
    transportButton = (ImageButton)findViewById(R.id.whkp_layout_shbk_imgbtn_x);
    // 居
    otherButton = (ImageButton)findViewById(R.id.whkp_layout_shbk_imgbtn_j);
    // 绑定事件
    clothingButton.setOnClickListener(clickListener);
    foodButton.setOnClickListener(clickListener);
    liveButton.setOnClickListener(clickListener);
    transportButton.setOnClickListener(clickListener);
    otherButton.setOnClickListener(clickListener);
    // 返回主页
    backButton = (Button)findViewById(R.id.whkp_btn_back);
    backButton.setOnClickListener(clickListener);

    // 当前栏目标题
    tabTextView = new TextView(this);
    tabTextView.setSingleLine(false);
    tabTextView.setBackgroundResource(R.drawable.tabtit);
    tabTextView.setTextColor(Color.parseColor("#ffffff"));
    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    tabTextView.setText("科普活动");
    tabTextView.setGravity(Gravity.CENTER);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;
    // The left margin is half the width left after
    // four 70dp slots; for example, on a 720px screen at 2x density it is (720 - 140*4) / 2 =
    // 80px. It goes negative when the screen is narrower than four slots.
    int leftMargin = (screenWidth - DensityUtil.dip2px(this, 70) * 4) / 2;
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.leftMargin = leftMargin;
    lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    titleLayout.addView(tabTextView, lp);

    // 列表初始化
    scienceList = new ArrayList();
    techList = new ArrayList();
    cultureList = new ArrayList();
    // 列表
    pullDownView = (PullDownView) findViewById(R.id.whkp_list);
    pullDownView.setOnPullDownListener(this);
    // 查询结果列表绑定
    adapter = new MapListAdapter(this, scienceList,
        new String [] {ItemKeys.keyImage, ItemKeys.keyTitle,
            ItemKeys.keyContent1, ItemKeys.keyContent2,
            ItemKeys.keyContent3, ItemKeys.keyContent4},
        new int [] {R.id.whkp_main_list_img_icon,
            R.id.whkp_main_list_txt_tit,
            R.id.whkp_main_list_txt_1,
            R.id.whkp_main_list_txt_2,
            R.id.whkp_main_list_txt_3,
            R.id.whkp_main_list_txt_4});
    pullDownView.getListView().setAdapter(adapter);
    pullDownView.getListView().setOnItemClickListener(itemClickListener);
    pullDownView.getListView().setDivider(
        getResources().getDrawable(R.drawable.line_1));

    // Load more only runs from the footer; the header stays hidden.
    pullDownView.setAutoLoadMore(false);
    pullDownView.hideHeader();
    pullDownView.showFooter();
    pullDownView.setLoadingView(View.GONE);

    // 载入完成后的设置
    showLoading();
  }
  // </editor-fold>
}
