/*
 * Same as TrackedActivity but for FragmentActivity: it calls b_2.a after onPause and b_2.b after
 * onResume; overrides must call super.
 */
package com.dralevo.activity;

import android.support.v4.app.FragmentActivity;

import com.a.a.b_2;

/**
 * Activity，添加统计anlaytics
 */
public class TrackedFragmentActivity extends FragmentActivity {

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
