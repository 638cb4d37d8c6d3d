/*
 * When the slide-back animation ends, places the view exactly at the slider's top-left position,
 * which also recovers any pixel lost to truncation during the animation. It then restores the
 * resting look: normal slider and centre backgrounds, both hint views visible and the task
 * background reset.
 */
package com.dralevo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dralevo.R;

class LockScreenSlideEndAdapter extends AnimatorListenerAdapter {

    final LockScreenActivity activity;
    final View view;

    LockScreenSlideEndAdapter(LockScreenActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.layout(activity.slideTopLeft.x, activity.slideTopLeft.y,
                activity.slideTopLeft.x + view.getWidth(), activity.slideTopLeft.y + view.getHeight());
        view.setBackgroundResource(R.mipmap.lockscreen_slide_normal);
        view.setVisibility(View.VISIBLE);
        activity.rightHintView.setVisibility(View.VISIBLE);
        activity.leftHintView.setVisibility(View.VISIBLE);
        activity.centerView.setBackgroundResource(R.mipmap.lockscreen_zhuan_normal);
        activity.setTaskBackgroundNormal();
    }
}
