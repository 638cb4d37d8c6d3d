/*
 * Turns the guide off through disableNoviceGuide when the activity is still referenced; unlike the
 * skip buttons, it does not finish the activity.
 */
package com.dralevo.activity;

import android.view.View;

class ProceedClickListener implements View.OnClickListener {

    final LockScreenController controller;

    ProceedClickListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.activityRef.get() != null) {
            controller.activityRef.get().disableNoviceGuide();
        }
    }
}
