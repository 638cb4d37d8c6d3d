package com.dralevo.activity;

import android.animation.ValueAnimator;

/**
 * Fades the icon and label while moving them half the ripple height: up in state three, down in
 * state four. Others only fade. Example: a ripple 400 high gives a 200 px move. The icon starts
 * at labelThree's middle, taken from the last SlideToCenter frame.
 */
class SlideBackUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationRunner runner;
    final int[] location;
    final int startY;

    SlideBackUpdateListener(AnimationRunner runner, int[] location, int startY) {
        this.runner = runner;
        this.location = location;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        runner.getPrimaryView().setAlpha(1 - value);
        runner.getSecondaryView().setAlpha(1 - value);
        if (runner.isStateThree()) {
            int diff = runner.getRipple().getHeight()/2;
            runner.getPrimaryView().setTranslationY(location[1] - startY + runner.controller.labelThree.getHeight() / 2 - value * diff);
            runner.getSecondaryView().setTranslationY(-value * diff);
        } else if (runner.isStateFour()) {
            int diff = runner.getRipple().getHeight()/2;
            runner.getPrimaryView().setTranslationY(location[1] - startY + runner.controller.labelThree.getHeight() / 2 + value * diff);
            runner.getSecondaryView().setTranslationY(value * diff);
        }
    }
}
