/*
 * Wraps a Bitmap in a BitmapDrawable so that it can be set as a view background.
 */
package com.dranelia.changningApp.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {

    public static Drawable toDrawable(final Bitmap bitmap)
    {
        return new BitmapDrawable(bitmap);
    }

}
