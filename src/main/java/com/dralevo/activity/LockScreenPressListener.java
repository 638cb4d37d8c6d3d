/*
 * Watches presses on the lock screen while the novice guide is in state three or four. A press
 * stops the guide animation, and a release schedules a check of the guide page. Other actions and
 * states are ignored.
 */
package com.dralevo.activity;

import android.view.MotionEvent;
import android.view.View;

class LockScreenPressListener implements View.OnTouchListener {

    final LockScreenActivity activity;

    LockScreenPressListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (activity.noviceGuide != null && (activity.noviceGuide.isStateThree() || activity.noviceGuide.isStateFour())) {
                    activity.noviceGuide.stopAnimation();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (activity.noviceGuide != null && (activity.noviceGuide.isStateThree() || activity.noviceGuide.isStateFour())) {
                    activity.scheduleGuidePageCheck();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }
}
