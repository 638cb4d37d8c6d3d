/*
 * Hides the ripple, not the label, when the second step of the swipe hint starts;
 * SequenceResetEndListener sets its alpha back to 1.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideSecondaryStartListener extends AnimatorListenerAdapter {

    final AnimationRunner runner;

    HideSecondaryStartListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        runner.getRipple().setAlpha(0);
    }
}
