package com.dranelia.changningApp.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Subclasses must add themselves to AppLoadingActivity.activities in onCreate; this base class
 * only removes them.
 */
public abstract class BaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Drops the screen from AppLoadingActivity.activities, which each screen joins in onCreate. */
    @Override
    protected void onDestroy() {
        AppLoadingActivity.activities.remove(this);
        super.onDestroy();
    }
}
