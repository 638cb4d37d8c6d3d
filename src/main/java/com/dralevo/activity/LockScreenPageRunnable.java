/*
 * Passes the pager's current page index to the novice guide's scroll handling; with no guide
 * present it does nothing.
 */
package com.dralevo.activity;

class LockScreenPageRunnable implements Runnable {

    final LockScreenActivity activity;

    LockScreenPageRunnable(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int pageIndex = activity.pager.getCurrentItem();
        if (activity.noviceGuide != null) {
            activity.noviceGuide.handleScroll(pageIndex);
        }
    }
}
