/*
 * Delegates to TabIndicatorAnimator.slide, a 200 ms horizontal slide.
 */
package com.dranelia.changningApp.view;

import android.view.View;

public final class SlideAnimator {
    public static void slideTo(View view, int fromX, int toX) {
        TabIndicatorAnimator.slide(view, fromX, toX);
    }
}
