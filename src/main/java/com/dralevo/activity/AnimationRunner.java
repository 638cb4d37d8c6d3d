package com.dralevo.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Posted on the controller's handler. Each run builds a new two-step AnimatorSet and keeps it so
 * stopAnimation can cancel it. Mode STATE_ONE maps to iconOne/labelOne, STATE_TWO to the second
 * pair, STATE_THREE to the third, and any other value to the fourth.
 */
class AnimationRunner implements Runnable {

    public static final int STATE_ONE = 0;
    public static final int STATE_TWO = 1;
    public static final int STATE_FOUR = 2;
    public static final int STATE_THREE = 3;

    final LockScreenController controller;

    AnimatorSet animatorSet;

    int mode;

    AnimationRunner(LockScreenController controller) {
        this.controller = controller;
    }

    /**
     * STATE_THREE gives rippleThree; every other mode, states one and two too, gives rippleFour.
     */
    public View getRipple() {
        return isStateThree() ? controller.rippleThree : controller.rippleFour;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public View getPrimaryView() {
        return isStateOne() ? controller.iconOne : isStateTwo() ? controller.iconTwo : isStateThree() ? controller.iconThree : controller.iconFour;
    }

    public View getSecondaryView() {
        return isStateOne() ? controller.labelOne : isStateTwo() ? controller.labelTwo : isStateThree() ? controller.labelThree : controller.labelFour;
    }

    public boolean isStateOne() {
        return mode == STATE_ONE;
    }

    public boolean isStateTwo() {
        return mode == STATE_TWO;
    }

    public boolean isStateFour() {
        return mode == STATE_FOUR;
    }

    public boolean isStateThree() {
        return mode == STATE_THREE;
    }

    @Override
    public void run() {
        if (controller.activityRef.get() == null)
            return;
        // Translations are measured against the top of the activity's visibleFrame.
        int startY = controller.activityRef.get().visibleFrame.top;
        // States one and two play the tap hint, three and four the swipe hint over the ripple
        if (isStateOne() || isStateTwo()) {
            ValueAnimator valueAnimatorOne = ValueAnimator.ofFloat(0, 1);
            valueAnimatorOne.setDuration(1000);
            valueAnimatorOne.addListener(new ShowPrimaryStartListener(this));
            valueAnimatorOne.addUpdateListener(new PrimaryTranslateUpdateListener(this, startY));
            ValueAnimator valueAnimatorTwo = ValueAnimator.ofFloat(0, 1);
            valueAnimatorTwo.setDuration(1000);
            valueAnimatorTwo.addUpdateListener(new FadeOutUpdateListener(this));
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            // A 1 s move and a 1 s fade play back to back, so each loop lasts 2 s before the 2 s
            // repost delay.
            animatorSet.playSequentially(valueAnimatorOne, valueAnimatorTwo);
            animatorSet.addListener(new ResetEndListener(this));
            animatorSet.start();
        } else {
            ValueAnimator valueAnimatorOne = ValueAnimator.ofFloat(0, 1);
            valueAnimatorOne.setDuration(1000);
            valueAnimatorOne.addListener(new ShowPrimarySequenceStartListener(this));
            // Shared by both steps: SlideToCenter fills it every frame, and SlideBack reads
            // whatever the last frame stored.
            int[] location = new int[2];
            valueAnimatorOne.addUpdateListener(new SlideToCenterUpdateListener(this, location, startY));

            ValueAnimator valueAnimatorTwo = ValueAnimator.ofFloat(0, 1);
            valueAnimatorTwo.setDuration(1000);
            valueAnimatorTwo.addListener(new HideSecondaryStartListener(this));
            valueAnimatorTwo.addUpdateListener(new SlideBackUpdateListener(this, location, startY));

            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.playSequentially(valueAnimatorOne, valueAnimatorTwo);
            animatorSet.addListener(new SequenceResetEndListener(this));
            animatorSet.start();
        }
    }
}
