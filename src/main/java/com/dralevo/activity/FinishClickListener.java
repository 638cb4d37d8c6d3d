/*
 * Finishes the activity if the soft reference still holds it; unlike the skip buttons, it does not
 * call disableNoviceGuide first.
 */
package com.dralevo.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final LockScreenController controller;

    FinishClickListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.activityRef.get() != null)
            controller.activityRef.get().finish();
    }
}
