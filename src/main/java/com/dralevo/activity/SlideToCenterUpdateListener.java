/*
 * First step of the swipe hint: slides the icon from the right edge to mid-screen and from 70% of
 * screen height to labelThree's middle. It stores the label's position in the array that
 * SlideBackUpdateListener later reads.
 */
package com.dralevo.activity;

import android.animation.ValueAnimator;

import com.dralevo.application.MyApp;

class SlideToCenterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationRunner runner;
    final int[] location;
    final int startY;

    SlideToCenterUpdateListener(AnimationRunner runner, int[] location, int startY) {
        this.runner = runner;
        this.location = location;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        runner.controller.labelThree.getLocationInWindow(location);
        Float value = (Float) animator.getAnimatedValue();
        runner.getPrimaryView().setTranslationX(MyApp.getInstance().getScreenWidth() - value * (MyApp.getInstance().getScreenWidth() / 2));
        // Example: screen height 1920, label top 800 and height 100 give 1344 - startY at value 0
        // and 850 - startY at value 1; the half height uses integer division.
        runner.getPrimaryView().setTranslationY(
                MyApp.getInstance().getScreenHeight() * 0.7f
                        - startY - value * (MyApp.getInstance().getScreenHeight() * 0.7f - location[1] -
                        (runner.controller.labelThree.getHeight() / 2)));
    }
}
