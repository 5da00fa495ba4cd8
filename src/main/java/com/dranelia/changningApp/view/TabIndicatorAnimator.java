/*
 * Slides a view's drawing horizontally from fromX to toX pixels over 200 ms; fillAfter keeps it
 * drawn at toX afterwards.
 */
package com.dranelia.changningApp.view;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class TabIndicatorAnimator {
    public static void slide(View view, int fromX, int toX) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
