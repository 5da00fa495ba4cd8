/*
 * Copies values from one item map into the views of an ItemViewHolder, using the key names in
 * ItemKeys. Every field follows the same three-way rule. Pictures given by URL go through one
 * ImageLoader, while icons are set directly from resource ids.
 */
package com.dranelia.changningApp.data;

import android.view.View;

import com.dranelia.changningApp.image.ImageLoader;

import java.util.Map;

public final class ItemBinder {
    /**
     * Created once with the class and reused by every bindItem call.
     */
    private static ImageLoader imageLoader = new ImageLoader();

    /**
     * Each field has three cases. If the key is absent or the holder view is null, the view is
     * left untouched, so a reused view keeps its earlier state. If the key is present with a null
     * value, the view is hidden with GONE. Otherwise the view is shown and filled. For example, a
     * map holding "tit" mapped to null hides the title, while a map with no "tit" key leaves it as
     * it was.
     */
    public static void bindItem(Map data, ItemViewHolder holder, String style) {
        if (data.containsKey(ItemKeys.keyImage) && holder.image != null) {
            if (data.get(ItemKeys.keyImage) == null) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                // The URL is stored as the view's tag before loading starts, so the view carries
                // the address it was last asked to show. style is passed to the loader unchanged.
                holder.image.setTag(data.get(ItemKeys.keyImage).toString());
                imageLoader.displayImage(data.get(ItemKeys.keyImage).toString(), holder.image, style);
            }
        }
        if (data.containsKey(ItemKeys.keyTitle) && holder.title != null) {
            if (data.get(ItemKeys.keyTitle) == null) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                // Non-null values are shown through toString, so numbers and other objects also
                // work for text fields.
                holder.title.setText(data.get(ItemKeys.keyTitle).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyAddress) && holder.address != null) {
            if (data.get(ItemKeys.keyAddress) == null) {
                holder.address.setVisibility(View.GONE);
            } else {
                holder.address.setVisibility(View.VISIBLE);
                holder.address.setText(data.get(ItemKeys.keyAddress).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyPhone) && holder.phone != null) {
            if (data.get(ItemKeys.keyPhone) == null) {
                holder.phone.setVisibility(View.GONE);
            } else {
                holder.phone.setVisibility(View.VISIBLE);
                holder.phone.setText(data.get(ItemKeys.keyPhone).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyMobile) && holder.mobile != null) {
            if (data.get(ItemKeys.keyMobile) == null) {
                holder.mobile.setVisibility(View.GONE);
            } else {
                holder.mobile.setVisibility(View.VISIBLE);
                holder.mobile.setText(data.get(ItemKeys.keyMobile).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent1) && holder.content1 != null) {
            if (data.get(ItemKeys.keyContent1) == null) {
                holder.content1.setVisibility(View.GONE);
            } else {
                holder.content1.setVisibility(View.VISIBLE);
                holder.content1.setText(data.get(ItemKeys.keyContent1).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent2) && holder.content2 != null) {
            if (data.get(ItemKeys.keyContent2) == null) {
                holder.content2.setVisibility(View.GONE);
            } else {
                holder.content2.setVisibility(View.VISIBLE);
                holder.content2.setText(data.get(ItemKeys.keyContent2).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent3) && holder.content3 != null) {
            if (data.get(ItemKeys.keyContent3) == null) {
                holder.content3.setVisibility(View.GONE);
            } else {
                holder.content3.setVisibility(View.VISIBLE);
                holder.content3.setText(data.get(ItemKeys.keyContent3).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent4) && holder.content4 != null) {
            if (data.get(ItemKeys.keyContent4) == null) {
                holder.content4.setVisibility(View.GONE);
            } else {
                holder.content4.setVisibility(View.VISIBLE);
                holder.content4.setText(data.get(ItemKeys.keyContent4).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent5) && holder.content5 != null) {
            if (data.get(ItemKeys.keyContent5) == null) {
                holder.content5.setVisibility(View.GONE);
            } else {
                holder.content5.setVisibility(View.VISIBLE);
                holder.content5.setText(data.get(ItemKeys.keyContent5).toString());
            }
        }
        // Unlike the image, the icon value must be an Integer drawable resource id and is set
        // directly, without the loader. Any other type fails the cast with a ClassCastException.
        if (data.containsKey(ItemKeys.keyIcon) && holder.icon != null) {
            if (data.get(ItemKeys.keyIcon) == null) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(((Integer) data.get(ItemKeys.keyIcon)).intValue());
            }
        }
    }
}
