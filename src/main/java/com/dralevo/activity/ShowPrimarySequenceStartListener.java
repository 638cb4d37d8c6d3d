/*
 * Makes the icon visible as the swipe hint's first step starts, since the previous cycle's end
 * listener left it at alpha 0.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowPrimarySequenceStartListener extends AnimatorListenerAdapter {

    final AnimationRunner runner;

    ShowPrimarySequenceStartListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        runner.getPrimaryView().setAlpha(1);
    }
}
