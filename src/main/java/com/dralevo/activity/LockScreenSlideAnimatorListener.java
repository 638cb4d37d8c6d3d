/*
 * Moves a view in a straight line from a start point to the slider's top-left position as an
 * animation runs.
 */
package com.dralevo.activity;

import android.animation.ValueAnimator;
import android.view.View;

class LockScreenSlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final LockScreenActivity activity;
    final int startX;
    final int startY;
    final View view;

    LockScreenSlideAnimatorListener(LockScreenActivity activity, int startX, int startY, View view) {
        this.activity = activity;
        this.startX = startX;
        this.startY = startY;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. If it runs from 0 to 1, a fraction of 0.5 with
        // startX 100 and slideTopLeft.x 300 gives left 200, and the cast to int drops any fraction
        // of a pixel.
        Float fraction = (Float)animation.getAnimatedValue();
        int left = (int)(startX + fraction * (activity.slideTopLeft.x - startX));
        int top = (int)(fraction * (activity.slideTopLeft.y - startY) + (float) startY);
        view.layout(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
