/*
 * Stacks a loading image, a header bar, the list and a footer bar, in that order, with the list
 * taking the spare height. Refresh and load-more share two flags: while either is pending, a new
 * request of either kind is ignored. Only notifyRefreshComplete or notifyLoadMoreComplete clears
 * both flags and restores the bar texts. A refresh comes from a header tap or a long enough
 * downward drag on the list; a load-more comes from a footer tap or from scrolling to the last
 * row.
 */
package com.dranelia.changningApp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.image.DensityUtil;

/**
 * A list with a pull-down (or tapped) header that asks its listener to refresh and a "更多" footer that asks it to load more.
 */
public class PullDownView extends LinearLayout implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener {
    /**
     * Until this is set, refresh and loadMore do nothing and leave both flags false.
     */
    private PullDownListener listener;
    private final TextView header;
    private final ImageView loadingView;
    private final ListView listView;
    private final TextView footer;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Y of the last touch-down on the list, the start of a pull.
     */
    private float downY;

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.loading);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header = newBar(context, R.drawable.pull_down_arrow);
        listView = new ListView(context);
        listView.setOnTouchListener(this);
        listView.setOnScrollListener(this);
        // Height 0 with weight 1 lets the list fill the space that header and footer leave.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Added last, the footer is the view's last child.
        footer = newBar(context, 0);
        idle();
    }

    private TextView newBar(Context context, int icon) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        bar.setPadding(0, 10, 0, 10);
        bar.setTextColor(0xff333333);
        bar.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        bar.setOnClickListener(this);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private void idle() {
        refreshing = false;
        loadingMore = false;
        header.setText("下拉刷新");
        footer.setText("更多");
    }

    private void refresh() {
        // The listener is called at most once until idle runs again.
        if (listener != null && !refreshing && !loadingMore) {
            refreshing = true;
            header.setText("正在刷新...");
            listener.onRefresh();
        }
    }

    private void loadMore() {
        if (listener != null && !refreshing && !loadingMore) {
            loadingMore = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two bars register this listener, so any view other than the header is the
        // footer.
        if (v == header) {
            refresh();
        } else {
            loadMore();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example at density 1.5: the threshold is dip2px(50) = 75 px. A drag from y 100 to y 200
        // (100 px), with row 0 showing and the header visible, refreshes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && header.getVisibility() == VISIBLE
                && listView.getFirstVisiblePosition() == 0 && event.getY() - downY > DensityUtil.dip2px(getContext(), 50)) {
            refresh();
        }
        // Returning false leaves the event to the list, which still scrolls.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // True when the last row is at least partly shown, for example first 5, visible 10, total
        // 15. Scrolling fires this repeatedly, but the loadingMore flag stops repeated calls, and
        // an empty list never triggers it.
        if (autoLoadMore && total > 0 && first + visible == total && footer.getVisibility() == VISIBLE) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public void setOnPullDownListener(PullDownListener listener) {
        this.listener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void showHeader() {
        header.setVisibility(VISIBLE);
    }

    public void hideHeader() {
        header.setVisibility(GONE);
    }

    public void showFooter() {
        footer.setVisibility(VISIBLE);
    }

    public void hideFooter() {
        footer.setVisibility(GONE);
    }

    public void setLoadingView(int visibility) {
        loadingView.setVisibility(visibility);
    }

    /** Ends a refresh or a load-more; the activities call these even when neither is pending. */
    public void notifyRefreshComplete() {
        // Resets both flags, so it also ends a pending load-more.
        idle();
    }

    public void notifyLoadMoreComplete() {
        // Same reset as notifyRefreshComplete.
        idle();
    }
}
