/*
 * Drives the lock screen slider by touch. A press binds the app icons and shows the pressed state;
 * a move either highlights the target under the finger or drags the slider; a release runs the
 * action of the target where the finger lifted. Targets are tested in a fixed order, so
 * overlapping areas resolve to the first match.
 */
package com.dralevo.activity;

import android.view.MotionEvent;
import android.view.View;

class LockScreenSlideTouchListener implements View.OnTouchListener {

    final LockScreenActivity activity;

    LockScreenSlideTouchListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Icons are bound on each press, before any area test in the moves that follow.
                activity.bindAppIcons();
                activity.lockScreenSlideViewPressed(v);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getRawX();
                float y = event.getRawY();
                
                // Raw coordinates are screen positions. The test order is icon X, Y, Z, then the
                // centre, then the task area.
                if (activity.isInsideIconXArea(x, y)) {
                    activity.dimIconX();
                } else if (activity.isInsideIconYArea(x, y)) {
                    activity.dimIconY();
                } else if (activity.isInsideIconZArea(x, y)) {
                    activity.dimIconZ();
                } else if (activity.isInsideCenterArea(x, y)) {
                    activity.showCenterHighlight();
                } else if (activity.isInsideTaskArea(x, y)) {
                    activity.resetTaskAndHideSlide();
                } else {
                    // Outside every target, the slider is shown again and every highlight is
                    // cleared before the slider follows the finger.
                    if (activity.slideView.getVisibility() != View.VISIBLE) {
                        activity.slideView.setVisibility(View.VISIBLE);
                    }
                    activity.resetCenterBackground();
                    activity.setTaskBackgroundActive();
                    activity.resetIconXAlpha();
                    activity.resetIconYAlpha();
                    activity.resetIconZAlpha();

                    // Keep the dragged view centered under the finger
                    int left = (int)(x - v.getWidth() / 2);
                    int top;
                    
                    if (activity.iconsEnabled) {
                        // With icons enabled the slider also moves vertically, and visibleFrame.top
                        // turns raw screen Y into window Y. Example: y 800, height 100,
                        // visibleFrame.top 50 gives top 700. Otherwise only the horizontal position
                        // changes.
                        top = (int)(y - v.getHeight() / 2 - activity.visibleFrame.top);
                    } else {
                        top = v.getTop();
                    }
                    v.layout(left, top, left + v.getWidth(), top + v.getHeight());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float upX = event.getRawX();
                float upY = event.getRawY();

                // While the novice guide exists, it alone handles the release, and no target
                // action runs.
                if (activity.noviceGuide != null) {
                    activity.noviceGuide.handleTouch(upX, upY);
                } else if (activity.isInsideCenterArea(upX, upY)) {
                    activity.reportTaskAndFinish();
                } else if (activity.isInsideTaskArea(upX, upY)) {
                    activity.presenter.runBoundTask();
                } else if (activity.isInsideIconXArea(upX, upY)) {
                    activity.launchXIconApp();
                } else if (activity.isInsideIconYArea(upX, upY)) {
                    activity.launchYIconApp();
                } else if (activity.isInsideIconZArea(upX, upY)) {
                    activity.launchZIconApp();
                }

                // Every release returns the slider to its normal state, whichever branch ran, even
                // when no target was hit.
                activity.lockScreenSlideViewNormal(v);
                break;
            }
        }
        // Consuming every event keeps move and release events coming to this listener after the
        // press.
        return true;
    }
}
