/*
 * Each row is a Map. getView inflates the layout only for a fresh view and pairs keys with views
 * once, into an ItemViewHolder kept in the view's tag. It then hands a copy of the row to
 * ItemBinder.bindItem in "list" mode. Because keys and ids are fixed per adapter, one holder fits
 * every recycled view. Subclasses supply the layout, and some wrap getView to add controls.
 */
package com.dranelia.changningApp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelia.changningApp.data.ItemBinder;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.ItemViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows rows keyed by ItemKeys: each key (but keyId) is bound to the next id whose view fits it, an ImageView for
 * keyImage and keyIcon, a TextView for the others.
 */
public class DetailListAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Null is allowed and counts as an empty list.
     */
    protected List data;
    private int layout;
    private String[] keys;
    /**
     * Scanned in order and shared by all keys, so their order must follow the order of keys.
     */
    private int[] ids;

    public DetailListAdapter(Context context, List data, int layout, String[] keys, int[] ids) {
        this.context = context;
        this.data = data;
        this.layout = layout;
        this.keys = keys;
        this.ids = ids;
    }

    /**
     * Does not call notifyDataSetChanged; the list redraws only when the caller does.
     */
    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            convertView.setTag(newHolder(convertView));
        }
        // A copy, so filling in missing keys leaves the caller's row as it was; after the loop
        // each key is present, null where the row lacks it.
        Map row = new HashMap((Map) getItem(position));
        for (String key : keys) {
            row.putIfAbsent(key, null);
        }
        ItemBinder.bindItem(row, (ItemViewHolder) convertView.getTag(), "list");
        return convertView;
    }

    private ItemViewHolder newHolder(View row) {
        ItemViewHolder holder = new ItemViewHolder();
        // Index into ids that is kept across keys, so each id is tried for at most one key.
        int next = 0;
        for (String key : keys) {
            if (key.equals(ItemKeys.keyId)) {
                continue;
            }
            boolean image = key.equals(ItemKeys.keyImage) || key.equals(ItemKeys.keyIcon);
            View view = null;
            // Ids whose view is missing or of the wrong kind are consumed and skipped. With keys
            // keyImage, keyTitle and ids tvA, imgB, tvC, the image gets imgB and the title gets
            // tvC, leaving tvA unused.
            while (next < ids.length && view == null) {
                view = row.findViewById(ids[next++]);
                if (image ? !(view instanceof ImageView) : !(view instanceof TextView)) {
                    view = null;
                }
            }
            if (view == null) {
                // Once ids run out, this key and all later keys get no view, and their holder
                // fields stay null.
                break;
            }
            // A key not named below still consumes a fitting TextView but sets no field.
            if (key.equals(ItemKeys.keyImage)) {
                holder.image = (ImageView) view;
            } else if (key.equals(ItemKeys.keyIcon)) {
                holder.icon = (ImageView) view;
            } else if (key.equals(ItemKeys.keyTitle)) {
                holder.title = (TextView) view;
            } else if (key.equals(ItemKeys.keyAddress)) {
                holder.address = (TextView) view;
            } else if (key.equals(ItemKeys.keyPhone)) {
                holder.phone = (TextView) view;
            } else if (key.equals(ItemKeys.keyMobile)) {
                holder.mobile = (TextView) view;
            } else if (key.equals(ItemKeys.keyContent1)) {
                holder.content1 = (TextView) view;
            } else if (key.equals(ItemKeys.keyContent2)) {
                holder.content2 = (TextView) view;
            } else if (key.equals(ItemKeys.keyContent3)) {
                holder.content3 = (TextView) view;
            } else if (key.equals(ItemKeys.keyContent4)) {
                holder.content4 = (TextView) view;
            } else if (key.equals(ItemKeys.keyContent5)) {
                holder.content5 = (TextView) view;
            }
        }
        return holder;
    }
}
