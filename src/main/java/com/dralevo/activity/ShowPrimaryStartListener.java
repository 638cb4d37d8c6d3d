/*
 * Shows the icon when the tap hint's first step starts, undoing the alpha 0 that ResetEndListener
 * sets at the end of each cycle.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowPrimaryStartListener extends AnimatorListenerAdapter {

    final AnimationRunner runner;

    ShowPrimaryStartListener( AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        runner.getPrimaryView().setAlpha(1);
    }
}
