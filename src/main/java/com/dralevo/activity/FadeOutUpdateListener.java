package com.dralevo.activity;

import android.animation.ValueAnimator;

import com.dralevo.application.MyApp;

/**
 * Fades both views from 1 to 0 while sliding them; state one moves right and other modes mirror to
 * the left. Example: screen width 1080 and contentOne right 1000 give an offset of 460, so in state
 * one the icon X goes 540 → 1000 and the label 0 → 460.
 */
class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationRunner runner;

    FadeOutUpdateListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        runner.getPrimaryView().setAlpha(1 - value);
        runner.getSecondaryView().setAlpha(1 - value);
        if (runner.isStateOne()) {
            runner.getPrimaryView().setTranslationX(MyApp.getInstance().getScreenWidth() / 2 + value * (runner.controller.contentOne.getRight() - MyApp.getInstance().getScreenWidth() / 2));
            runner.getSecondaryView().setTranslationX(value * (runner.controller.contentOne.getRight() - MyApp.getInstance().getScreenWidth() / 2));
        } else {
            runner.getPrimaryView().setTranslationX(MyApp.getInstance().getScreenWidth() / 2 - value * (runner.controller.contentOne.getRight() - MyApp.getInstance().getScreenWidth() / 2));
            runner.getSecondaryView().setTranslationX(-value * (runner.controller.contentOne.getRight() - MyApp.getInstance().getScreenWidth() / 2));
        }
    }
}
