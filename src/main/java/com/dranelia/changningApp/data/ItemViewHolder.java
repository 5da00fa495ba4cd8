/*
 * Plain holder with no logic: two public image views and nine public text views for one list row,
 * all mutable and null until a caller assigns them.
 */
package com.dranelia.changningApp.data;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView image;
    public ImageView icon;
    public TextView title;
    public TextView address;
    public TextView phone;
    public TextView mobile;
    public TextView content1;
    public TextView content2;
    public TextView content3;
    public TextView content4;
    public TextView content5;
}
