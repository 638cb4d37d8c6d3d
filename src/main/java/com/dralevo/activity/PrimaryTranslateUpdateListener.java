package com.dralevo.activity;

import android.animation.ValueAnimator;

import com.dralevo.application.MyApp;

/**
 * Slides the icon from labelOne's right edge and screen bottom toward the label. At value 1, X =
 * right - width/2 and Y = location[1] + height/2 - startY. labelOne is used in both modes STATE_ONE
 * and STATE_TWO.
 */
class PrimaryTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationRunner runner;
    final int startY;

    PrimaryTranslateUpdateListener(AnimationRunner runner, int startY) {
        this.runner = runner;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        runner.controller.captureLocation();
        Float value = (Float) animation.getAnimatedValue();
        runner.getPrimaryView().setTranslationX(runner.controller.labelOne.getRight() - value * (runner.controller.labelOne.getWidth() / 2));
        runner.getPrimaryView().setTranslationY(
                MyApp.getInstance().getScreenHeight() -
                        startY - value * (MyApp.getInstance().getScreenHeight() - runner.controller.location[1] -
                        (runner.controller.labelOne.getHeight() / 2)));
    }
}
