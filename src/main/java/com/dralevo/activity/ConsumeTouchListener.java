/*
 * Reports every touch as consumed; blockTouches puts it on the root so the root swallows the
 * touches it receives until it is removed.
 */
package com.dralevo.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final LockScreenController controller;

    ConsumeTouchListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
