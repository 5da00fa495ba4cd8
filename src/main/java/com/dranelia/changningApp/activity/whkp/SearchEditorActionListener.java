/*
 * On any editor action in the search box, hides the soft keyboard and calls showLoading to reload
 * the current tab's first page with the new keyword.
 */
package com.dranelia.changningApp.activity.whkp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 文化科普 搜索关键词
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final WhkpActivity activity;

  SearchEditorActionListener(WhkpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    InputMethodManager imm = (InputMethodManager)
        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    activity.showLoading();
    // Returning false leaves the event to the text view's default handling.
    return false;
  }
}
