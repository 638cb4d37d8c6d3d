/*
 * Calls b_2.a with itself after each onPause and b_2.b after each onResume; subclasses overriding
 * these must call super to keep these calls.
 */
package com.dralevo.activity;

import android.app.Activity;

import com.a.a.b_2;

/**
 * Activity，添加统计anlaytics
 */
public class TrackedActivity extends Activity {

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
    }
}
