/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating: 10 dp at density 1.5
 * gives 15.
 */
package com.dranelia.changningApp.image;

import android.content.Context;

public final class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
