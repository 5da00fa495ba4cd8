/*
 * Shows a full-screen splash image, then hands over to the main menu through
 * LoadingAnimationListener. Its static list tracks open screens so that ExitConfirmListener can
 * close them all.
 */
package com.dranelia.changningApp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.dranelia.changningApp.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AppLoadingActivity extends BaseActivity {
    /**
     * Raw list shared by every screen. Each screen adds itself in onCreate, and
     * BaseActivity.onDestroy removes it.
     */
    public static List activities = new ArrayList();

    public static void finishAll() {
        // Skips null slots and asks each listed screen to finish.
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) != null) {
                ((Activity) activities.get(i)).finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_loading);
        ImageView imageView = (ImageView) findViewById(R.id.load_bg);
        // Alpha goes from 1.0 to 1.0, so the image never fades. The animation only serves as a
        // 3000 ms timer whose end triggers the move on.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(3000);
        imageView.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new LoadingAnimationListener(this));
    }
}
