/*
 * TextView that counts up from 0 to a value by animating its number property over 500 ms, showing
 * two decimals at each step.
 */
package com.dralevo.customerview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class CountView extends TextView {
  int duration = 500;
  float number;

  public CountView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public void animateNumber(float value) {
    // ObjectAnimator finds setNumber through reflection from the property name "number", so
    // renaming the setter stops the animation from updating.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "number", 0f, value);
    objectAnimator.setDuration(duration);
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.start();
  }

  public float getNumber() {
    return number;
  }

  public void setNumber(float number) {
    this.number = number;
    // String.format uses the default locale, so the decimal separator follows it; 3.14159 shows as
    // 3.14.
    this.setText(String.format("%.2f", number));
  }
}
