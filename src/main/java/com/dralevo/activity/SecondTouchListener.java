/*
 * Same role as FirstTouchListener but set on labelTwo: ACTION_DOWN removes the root's consuming
 * touch listener and stops the state-two hint.
 */
package com.dralevo.activity;

import android.view.MotionEvent;
import android.view.View;

class SecondTouchListener implements View.OnTouchListener {

    final LockScreenController controller;

    SecondTouchListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.unblockTouches();
                controller.stopAnimation();
                break;
        }
        // Returns false so the press still reaches labelTwo.
        return false;
    }
}
