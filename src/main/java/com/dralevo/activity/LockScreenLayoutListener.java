/*
 * After a layout pass, reads the visible window frame, computes the slider, task, centre button
 * and arc positions, and then places the icons. On API 16 and later it unregisters itself, so it
 * runs once; on older versions it stays registered and repeats on every layout.
 */
package com.dralevo.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

class LockScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LockScreenActivity activity;

    LockScreenLayoutListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // visibleFrame is filled before the computations, and touch handling later subtracts its
        // top.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(activity.visibleFrame);
        activity.computeSlideTopLeft();
        activity.computeSlideCenter();
        activity.computeTaskCenter();
        activity.computeCenterButtonCenter();
        activity.computeArcRadius();
        activity.applyIconLayoutPositions();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
