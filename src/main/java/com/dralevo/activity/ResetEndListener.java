/*
 * Ends a tap-hint cycle: puts the label back in place at full alpha, hides the icon and queues the
 * runner again 2 s later.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetEndListener extends AnimatorListenerAdapter {

    final AnimationRunner runner;

    ResetEndListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runner.getSecondaryView().setTranslationX(0);
        runner.getSecondaryView().setTranslationY(0);
        runner.getSecondaryView().setAlpha(1);
        runner.getPrimaryView().setAlpha(0);
        // Removing first leaves just one pending run of the runner.
        runner.controller.handler.removeCallbacks(runner.controller.animationRunner);
        runner.controller.handler.postDelayed(runner.controller.animationRunner, 2 * 1000);
    }
}
