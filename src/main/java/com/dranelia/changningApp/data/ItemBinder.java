package com.dranelia.changningApp.data;

import com.dranelia.changningApp.image.ImageLoader;

import java.util.Map;

public final class ItemBinder {
    private static ImageLoader imageLoader = new ImageLoader();

    public static void bindItem(Map data, ItemViewHolder holder, String directory) {
        if (data.containsKey(ItemKeys.keyImage) && holder.image != null) {
            if (data.get(ItemKeys.keyImage) == null) {
                holder.image.setVisibility(8);
            } else {
                holder.image.setVisibility(0);
                holder.image.setTag(data.get(ItemKeys.keyImage).toString());
                imageLoader.displayImage(data.get(ItemKeys.keyImage).toString(), holder.image, directory);
            }
        }
        if (data.containsKey(ItemKeys.keyTitle) && holder.title != null) {
            if (data.get(ItemKeys.keyTitle) == null) {
                holder.title.setVisibility(8);
            } else {
                holder.title.setVisibility(0);
                holder.title.setText(data.get(ItemKeys.keyTitle).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyAddress) && holder.address != null) {
            if (data.get(ItemKeys.keyAddress) == null) {
                holder.address.setVisibility(8);
            } else {
                holder.address.setVisibility(0);
                holder.address.setText(data.get(ItemKeys.keyAddress).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyPhone) && holder.phone != null) {
            if (data.get(ItemKeys.keyPhone) == null) {
                holder.phone.setVisibility(8);
            } else {
                holder.phone.setVisibility(0);
                holder.phone.setText(data.get(ItemKeys.keyPhone).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyMobile) && holder.mobile != null) {
            if (data.get(ItemKeys.keyMobile) == null) {
                holder.mobile.setVisibility(8);
            } else {
                holder.mobile.setVisibility(0);
                holder.mobile.setText(data.get(ItemKeys.keyMobile).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent1) && holder.content1 != null) {
            if (data.get(ItemKeys.keyContent1) == null) {
                holder.content1.setVisibility(8);
            } else {
                holder.content1.setVisibility(0);
                holder.content1.setText(data.get(ItemKeys.keyContent1).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent2) && holder.content2 != null) {
            if (data.get(ItemKeys.keyContent2) == null) {
                holder.content2.setVisibility(8);
            } else {
                holder.content2.setVisibility(0);
                holder.content2.setText(data.get(ItemKeys.keyContent2).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent3) && holder.content3 != null) {
            if (data.get(ItemKeys.keyContent3) == null) {
                holder.content3.setVisibility(8);
            } else {
                holder.content3.setVisibility(0);
                holder.content3.setText(data.get(ItemKeys.keyContent3).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent4) && holder.content4 != null) {
            if (data.get(ItemKeys.keyContent4) == null) {
                holder.content4.setVisibility(8);
            } else {
                holder.content4.setVisibility(0);
                holder.content4.setText(data.get(ItemKeys.keyContent4).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyContent5) && holder.content5 != null) {
            if (data.get(ItemKeys.keyContent5) == null) {
                holder.content5.setVisibility(8);
            } else {
                holder.content5.setVisibility(0);
                holder.content5.setText(data.get(ItemKeys.keyContent5).toString());
            }
        }
        if (data.containsKey(ItemKeys.keyIcon) && holder.icon != null) {
            if (data.get(ItemKeys.keyIcon) == null) {
                holder.icon.setVisibility(8);
            } else {
                holder.icon.setVisibility(0);
                holder.icon.setImageResource(((Integer) data.get(ItemKeys.keyIcon)).intValue());
            }
        }
    }
}
