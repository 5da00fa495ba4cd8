/*
 * PullDownView calls onRefresh on a pull or header tap, and onLoadMore for more rows.
 */
package com.dranelia.changningApp.view;

public interface PullDownListener {
    void onRefresh();

    void onLoadMore();
}
