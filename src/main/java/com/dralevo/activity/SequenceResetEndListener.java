/*
 * Ends a swipe-hint cycle: resets the label, makes the ripple visible again after
 * HideSecondaryStartListener faded it, hides the icon, and queues the runner 2 s later.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SequenceResetEndListener extends AnimatorListenerAdapter {

    final AnimationRunner runner;

    SequenceResetEndListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runner.getSecondaryView().setTranslationX(0);
        runner.getSecondaryView().setTranslationY(0);
        runner.getSecondaryView().setAlpha(1);
        runner.getRipple().setAlpha(1);
        runner.getPrimaryView().setAlpha(0);
        // With two 1 s steps and this 2 s delay, the hint repeats every 4 s.
        runner.controller.handler.removeCallbacks(runner.controller.animationRunner);
        runner.controller.handler.postDelayed(runner.controller.animationRunner, 2 * 1000);
    }
}
