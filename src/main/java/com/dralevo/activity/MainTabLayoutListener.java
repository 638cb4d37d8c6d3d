package com.dralevo.activity;

import android.view.ViewTreeObserver;

/**
 * After layout, records the home tab's window location into tabLocation. It then unregisters
 * itself, so it runs only once.
 */
class MainTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MainTabActivity activity;

    MainTabLayoutListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.homeTabButton.getLocationInWindow(MainTabActivity.tabLocation);
        MainTabActivity.currentTabIndex = activity.homeTabButton.getWidth();
        activity.homeTabButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
