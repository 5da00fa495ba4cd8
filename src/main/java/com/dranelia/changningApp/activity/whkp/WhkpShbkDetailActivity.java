/*
 * Lists the entries of one life-encyclopedia category, taken from the "lb" and "name" extras, in a
 * pull-down list with a search box. Refresh (hint 1) and load more (hint 2) both go through
 * loadPage, which starts a WhkpShbkDetailLoader thread. queryList fetches a page starting at the
 * current item count, and updateList replaces or extends itemList. queryList clears needRefresh
 * and updateList sets it again, so while a fetch is in flight further pulls only close the pull
 * view.
 */
package com.dranelia.changningApp.activity.whkp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.feeds.ScienceList;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.PullDownListener;
import com.dranelia.changningApp.view.PullDownView;
import com.dranelia.changningApp.view.ShbkListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// <editor-fold defaultstate="collapsed" desc=" Description ">
/**
 * 生活百科 衣 食 住 行的列表页
 */
//</editor-fold>
public class WhkpShbkDetailActivity extends BaseActivity implements PullDownListener {
  PullDownView pullDownView;
  ShbkListAdapter adapter;
  /**
   * Replaced outright on refresh and appended to on load more; the adapter is given this list
   * again after each update.
   */
  List itemList;
  private Button backButton;
  LinearLayout loadLayout; // 载入页面
  private TextView titleTextView;
  private EditText searchEdit;
  /**
   * False from queryList until updateList; while it is false, loadPage starts no new thread.
   */
  boolean needRefresh = true; // 是否需要重新访问服务器
  /**
   * Overwritten from the "lb" extra when extras exist; getString gives null for a missing key.
   */
  String category = "clothing";
  String categoryName = "";

  // <editor-fold defaultstate="collapsed" desc=" search action listener ">
  private TextView.OnEditorActionListener searchActionListener
      = new WhkpShbkDetailSearchListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" click listener ">
  private View.OnClickListener clickListener = new WhkpShbkDetailBackListener(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" item click listener ">
  private AdapterView.OnItemClickListener itemClickListener =
      new WhkpShbkDetailItemClickListener(this);
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading handler ">
  @SuppressLint("HandlerLeak")
  Handler loadHandler = new WhkpShbkDetailHandler(this);
  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" loading data ">
  /**
   * 异步载入数据
   */
  private void loadPage(int hint) {
    if (!ApiClient.isNetworkAvailable(this)) {
      Toast.makeText(getApplicationContext(),
          "当前网络不可用", Toast.LENGTH_LONG).show();
      // An empty result ends the pending load: the pull view and the loading view go back to rest.
      loadHandler.sendEmptyMessage(hint);
    } else {
      // A thread starts only when no earlier fetch is still pending.
      if (needRefresh) {
        // 显示加载中界面，启用线程加载数据刷新列表界面
        new Thread(new WhkpShbkDetailLoader(this, hint)).start();
      } else {
        // Hint 1 is a refresh; any other hint is handled as load more.
        if (hint == 1)
          pullDownView.notifyRefreshComplete();
        else
          pullDownView.notifyLoadMoreComplete();
      }
    }
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" update list ">
  /**
   * 刷新或追加列表数据
   */
  final void updateList(List list, int hint) {
    // Set even when list is null, so a fetch that brought nothing still lets the next pull reach
    // the server.
    needRefresh = true;
    if (list != null) {
      if (hint == 1) {
        itemList = list;
      } else {
        // Each row is cast to Map as it is appended; for example, 20 rows plus a page of 10 gives
        // 30.
        for (int i = 0; i < list.size(); i++)
          itemList.add((Map) list.get(i));
      }
    }
    // Called in every case, so after a refresh the adapter points at the new list object rather
    // than the one from onCreate.
    adapter.setData(itemList);
    adapter.notifyDataSetChanged();
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" query list ">
  final List queryList(int hint) {
    needRefresh = false;
    String keyword = searchEdit.getText().toString().trim();
    try {
      // UTF-8 percent-encoding for the query: "a b" becomes "a+b" and 衣 becomes "%E8%A1%A3". An
      // empty string is sent if the charset is refused.
      keyword = URLEncoder.encode(keyword, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      keyword = "";
    }
    // The offset is the current row count: with 20 rows loaded, the request starts at 20.
    return ScienceList.fetchHouseholdEncyclopedias(
        itemList.size(), category, keyword, hint);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" showing loading ">
  final void showLoading() {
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLoadingActivity.activities.add(this);
    setContentView(R.layout.activity_whkp_detail_shbk_main);

    // 获取种类
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      category = bundle.getString("lb");
      categoryName = bundle.getString("name");
    }

    // 搜索框
    searchEdit = (EditText)findViewById(R.id.whkp_detail_shbk_auto_search);
    searchEdit.setOnEditorActionListener(searchActionListener);

    // 标题
    titleTextView = (TextView)findViewById(R.id.whkp_detail_shbk_txt_tit);
    titleTextView.setText(categoryName);

    // 载入中
    loadLayout = (LinearLayout)findViewById(R.id.layout_load);
    // 返回
    backButton = (Button)findViewById(R.id.whkp_detail_shbk_btn_back);
    backButton.setOnClickListener(clickListener);

    // 列表初始化
    itemList = new ArrayList();
    // 列表
    pullDownView = (PullDownView) findViewById(R.id.whkp_detail_shbk_list);
    // This activity receives onRefresh and onLoadMore, which map to loadPage(1) and loadPage(2).
    pullDownView.setOnPullDownListener(this);
    // 查询结果列表绑定
    adapter = new ShbkListAdapter(this, itemList,
        new String [] {ItemKeys.keyTitle, ItemKeys.keyContent1},
        new int [] {R.id.whkp_detail_shbk_list_txt_tit,
            R.id.whkp_detail_shbk_list_txt_desc});
    pullDownView.getListView().setAdapter(adapter);
    pullDownView.getListView().setOnItemClickListener(itemClickListener);
    pullDownView.getListView().setDivider(
        getResources().getDrawable(R.drawable.line_1));

    pullDownView.setAutoLoadMore(false);
    pullDownView.hideHeader();
    pullDownView.showFooter();
    pullDownView.setLoadingView(View.GONE);

    // 载入完成后的设置
    showLoading();
  }
}
