/*
 * A RelativeLayout that places one 48 dp circle beneath its children. Between startRippleAnimation
 * and stopRippleAnimation, the circle grows from normal size to three times its size while fading
 * from opaque to fully transparent, over and over.
 */
package com.dralevo.customerview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralevo.R;

/**
 * A circle that keeps growing and fading behind this layout's children while the ripple runs.
 */
public class RippleBackground extends RelativeLayout {

  private final View rippleView;
  private final AnimatorSet animatorSet = new AnimatorSet();

  public RippleBackground(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    rippleView = new View(context);
    rippleView.setBackgroundResource(R.drawable.ripple_circle);
    rippleView.setVisibility(INVISIBLE);
    // The size is converted from dp: at density 3, 48 dp is 144 px, and at scale 3 the circle
    // reaches 432 px.
    int size = (int) (48 * context.getResources().getDisplayMetrics().density);
    LayoutParams params = new LayoutParams(size, size);
    params.addRule(CENTER_IN_PARENT);
    // Index 0 puts the circle first in drawing order, under every child from the layout.
    addView(rippleView, 0, params);
    animatorSet.playTogether(ripple("scaleX", 1f, 3f), ripple("scaleY", 1f, 3f), ripple("alpha", 1f, 0f));
  }

  private Animator ripple(String property, float from, float to) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(rippleView, property, from, to);
    animator.setDuration(1500);
    // Each animator repeats forever, so the set never finishes by itself; only stopRippleAnimation
    // ends it.
    animator.setRepeatCount(ValueAnimator.INFINITE);
    return animator;
  }

  public void startRippleAnimation() {
    // The isStarted check keeps a repeated call from restarting the cycle at scale 1.
    if (!animatorSet.isStarted()) {
      rippleView.setVisibility(VISIBLE);
      animatorSet.start();
    }
  }

  public void stopRippleAnimation() {
    animatorSet.end();
    rippleView.setVisibility(INVISIBLE);
  }
}
