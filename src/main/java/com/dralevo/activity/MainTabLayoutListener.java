package com.dralevo.activity;

import android.view.ViewTreeObserver;

/**
 * After layout, records the invite tab's window location into tabLocation. It then unregisters
 * itself, so it runs only once.
 */
class MainTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MainTabActivity activity;

    MainTabLayoutListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.inviteTabButton.getLocationInWindow(MainTabActivity.tabLocation);
        MainTabActivity.inviteTabWidth = activity.inviteTabButton.getWidth();
        activity.inviteTabButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
