/*
 * Moves from the splash screen to the main menu once the splash animation ends. Start and repeat
 * events are ignored.
 */
package com.dranelia.changningApp.activity;

import android.content.Intent;
import android.view.animation.Animation;

final class LoadingAnimationListener implements Animation.AnimationListener {
    final AppLoadingActivity activity;

    LoadingAnimationListener(AppLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // Finishing the splash after starting MainActivity removes it from the back stack, so Back
        // from the menu does not return to it.
        this.activity.finish();
    }
}
